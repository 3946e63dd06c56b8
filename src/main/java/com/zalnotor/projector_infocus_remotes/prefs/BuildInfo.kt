package com.zalnotor.projector_infocus_remotes.prefs

class BuildInfo()
{
    companion object {
        /**
         * Fixed build tag string returned as is.
         */
        fun getVersion(): String = "gr8-29.11.18"

        /**
         * The application id, the manifest's package.
         */
        fun getApplicationId(): String = "com.zalnotor.projector_infocus_remotes"
    }
}
