package com.elnetec.data.memory.entity

/**
 * The app settings the server sends: offline limits, player polling, registration banner limits
 * and the supported app versions.
 */
data class AppConfig(
    var offlineAudiobookCountLimit: Int,
    var offlineAudiobookMaxAgeInHours: Int,
    var playerPollIntervalInSeconds: Int,
    var registrationBannerPlaybackMinutesLimit: Int?,
    var registrationBannerClickOnPlayCountLimit: Int?,
    var registrationBannerDisplayCountLimit: Int?,
    var androidMinSupportedVersion: String,
    var androidCurrentVersion: String,
    var androidMinSdk: Int
)
