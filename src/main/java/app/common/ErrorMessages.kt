/*
 * Converts doctor level text to a number from 1 to 5 and back, using localized string resources.
 * It also builds the text shown for an error, where a network error with a known code replaces the
 * formatted message, and joins lines of text. All members sit in the companion object of an
 * abstract class, so they are called through the class name and keep no state between calls.
 */
package app.common

import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.http.entity.Errors
import com.blankj.utilcode.util.StringUtils

abstract class ErrorMessages {
    companion object {
        /**
         * 根据医生级别文本解析级别，无法识别时返回 0
         *
         * @param text 级别文本
         */
        fun parseLevel(text: String?): Int {
            // Compares the text against each level string in order, so if two resources resolved
            // to the same text the lower level would win; null or any unmatched text gives 0.
            return when (text) {
                StringUtils.getString(StringResources.text_doctor_level_one) -> {
                    1
                }

                StringUtils.getString(StringResources.text_doctor_level_two) -> {
                    2
                }

                StringUtils.getString(StringResources.text_doctor_level_three) -> {
                    3
                }

                StringUtils.getString(StringResources.text_doctor_level_four) -> {
                    4
                }

                StringUtils.getString(StringResources.text_doctor_level_five) -> {
                    5
                }

                else -> {
                    // 0 is the "unknown" value, and getLevelText turns it back into an empty
                    // string.
                    0
                }
            }
        }

        /**
         * Reverses parseLevel for levels 1 to 5, so parseLevel(getLevelText(3)) is 3; null, 0 and
         * any other number give an empty string.
         */
        fun getLevelText(level: Int?): String {
            return when (level) {
                1 -> {
                    StringUtils.getString(StringResources.text_doctor_level_one)
                }

                2 -> {
                    StringUtils.getString(StringResources.text_doctor_level_two)
                }

                3 -> {
                    StringUtils.getString(StringResources.text_doctor_level_three)
                }

                4 -> {
                    StringUtils.getString(StringResources.text_doctor_level_four)
                }

                5 -> {
                    StringUtils.getString(StringResources.text_doctor_level_five)
                }

                else -> {
                    ""
                }
            }
        }

        /**
         * 获取以错误信息格式化后的提示文本
         *
         * @param error Throwable
         */
        fun getErrorMessage(messageRes: Int, error: Throwable?): String {
            // error is passed to getString as the format argument and on to resolveErrorMessage,
            // which may replace the text by the error's code.
            return resolveErrorMessage(StringUtils.getString(messageRes, error), error)
        }

        /**
         * 网络错误时按错误码替换提示文本
         *
         * @param error Throwable
         */
        fun resolveErrorMessage(message: String, error: Throwable? = null): String {
            // The incoming message is kept unless a case below replaces it.
            var tip = message

            // Only an Errors.NetworkError is looked at; any other Throwable, or null, leaves the
            // message as passed in.
            if (error is Errors.NetworkError) {
                // Exactly five codes are mapped, each to its own string resource; a network error
                // with any other code keeps the original message.
                when (error.code) {
                    500 -> {
                        tip = StringUtils.getString(StringResources.error_code_500)
                    }

                    1101 -> {
                        tip = StringUtils.getString(StringResources.error_code_1101)
                    }

                    1102 -> {
                        tip = StringUtils.getString(StringResources.error_code_1102)
                    }

                    1111 -> {
                        tip = StringUtils.getString(StringResources.error_code_1111)
                    }

                    1121 -> {
                        tip = StringUtils.getString(StringResources.error_code_1121)
                    }
                }
            }

            // The result is either the original message or one resource string, never a mix of the
            // two.
            return tip
        }

        /**
         * Joins lines with a single '\n' between them and none at the end.
         */
        fun joinLines(lines: List<String>?): String {
            // A null or empty list gives an empty string rather than null.
            if (lines == null || lines.isEmpty()) {
                return ""
            }
            // For example, ["a", "b", "c"] gives "a\nb\nc", and a one-item list gives that item
            // unchanged.
            return buildString {
                lines.forEachIndexed { index, line ->
                    if (index == lines.size - 1) {
                        append(line)
                    } else {
                        append(line)
                        append('\n')
                    }
                }
            }
        }
    }

}
