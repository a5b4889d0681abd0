package util

/** The key a URL is cached and counted under: the URL without its fragment. */
object UrlKeyUtil {
    @JvmStatic
    fun normalize(url: String): String = url.substringBefore('#')
}
