/*
 * Carries a single non-null API key string, set at construction and reassignable afterwards.
 */
package demo.pixlpark.mylibrary.models.config.maps

data class Yandex(
    var apiKey: String
)
