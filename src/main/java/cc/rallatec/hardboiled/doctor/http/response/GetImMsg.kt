/*
 * Carries one message whose body stays a raw string, beside nested shapes for text, audio, image
 * and text-with-images bodies; BodyTextImage reuses BodyImage for its image list.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class GetImMsg(
    val body: String,
    val cmd: Int,
    val date: Int,
    val receiver: Int,
    val sender: Int,
    val version: Int
) {

    data class BodyText(
        val text: String
    )

    data class BodyAudio(
        val url: String,
        val duration: Int
    )

    data class BodyImage(
        val url: String,
        val width: Int,
        val height: Int
    )

    data class BodyTextImage(
        val images: List<BodyImage>,
        val text: String
    )
}
