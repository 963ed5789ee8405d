/*
 * Holds one profile record as flat fields: most values, birthday and date included, are integers,
 * while disease, trauma and medicine are non-null strings.
 */
package cc.rallatec.hardboiled.doctor.http.response

data class GetPatientFile(
    val uid: Int,
    val name: String,
    val birthday: Int,
    val gender: Int,
    val height: Int,
    val weight: Int,
    val location: Int,
    val married: Int,
    val bear: Int,
    val sexual_life: Int,
    val morning_wood: Int,
    val wood_status: Int,
    val start_time: Int,
    val disease: String,
    val trauma: String,
    val medicine: String,
    val smoke: Int,
    val drink: Int,
    val date: Int
)
