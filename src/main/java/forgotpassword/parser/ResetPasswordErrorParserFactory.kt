/*
 * Supplies ResetPasswordErrorParser instances for dependency injection. create wraps a Moshi
 * provider, and each get call reads Moshi from it and builds a new parser through newInstance, so
 * no parser is cached.
 */
package forgotpassword.parser

import com.squareup.moshi.Moshi
import javax.inject.Provider as InjectProvider
import provider.Provider

class ResetPasswordErrorParserFactory(
    private val moshi: InjectProvider<Moshi>,
) : Provider<ResetPasswordErrorParser> {

    override fun get(): ResetPasswordErrorParser {
        return newInstance(moshi.get())
    }

    companion object {
        @JvmStatic
        fun create(moshi: InjectProvider<Moshi>): ResetPasswordErrorParserFactory {
            return ResetPasswordErrorParserFactory(moshi)
        }

        fun newInstance(moshi: Moshi): ResetPasswordErrorParser {
            return ResetPasswordErrorParser(moshi)
        }
    }
}
