/*
 * Forms a two-level tree in which a city entry holds child entries. At both levels, code and name
 * are fixed and selected is mutable.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class GetCity(
    val children: List<Children>,
    val code: String,
    val name: String,
    var selected: Boolean
) {
    /**
     * Children has no nested list, so the tree stops here.
     */
    data class Children(
        val code: String,
        val name: String,
        var selected: Boolean
    )
}
