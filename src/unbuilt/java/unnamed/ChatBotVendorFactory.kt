/*
 * Maps a vendor name to a fresh chat bot strategy, or reports the name and returns null.
 */
package unnamed

import obfuscated.crypto.ErrorReporter

object ChatBotVendorFactory {
    fun forVendor(vendor: String): ChatBotVendorStrategy? {
        // Matching is exact and case-sensitive.
        return when (vendor) {
            "Omnichat" -> OmnichatStrategy()
            "91APP" -> TorlaNixAppStrategy()
            else -> {
                ErrorReporter.report("Unknown vendor: ", vendor)
                null
            }
        }
    }
}
