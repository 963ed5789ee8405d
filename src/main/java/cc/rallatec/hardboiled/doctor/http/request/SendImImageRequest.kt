/*
 * Bundles a list of images, each with a URL, width and height, for one integer receiver.
 */
package cc.rallatec.hardboiled.doctor.http.request

data class SendImImageRequest(
    val images: List<Image>,
    val receiver: Int
){
    data class Image(
        val url: String,
        val width: Int,
        val height: Int
    )
}
