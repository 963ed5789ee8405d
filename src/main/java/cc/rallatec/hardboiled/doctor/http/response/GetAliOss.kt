/*
 * Holds four string fields: key id, key secret, expiration and security token.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class GetAliOss(
    val access_key_id: String,
    val access_key_secret: String,
    val expiration: String,
    val security_token: String
)
