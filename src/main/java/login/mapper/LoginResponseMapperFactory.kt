/*
 * Supplies LoginResponseMapper instances for dependency injection. create stores providers for
 * LimitsMapper and TokensMapper, and each get call pulls both from them and builds a new mapper
 * through newInstance. Nothing is cached here, so whether the dependencies are shared depends on
 * the providers passed to create.
 */
package login.mapper

import app.mapper.TokensMapper
import javax.inject.Provider as InjectProvider
import limits.mapper.LimitsMapper
import provider.Provider

class LoginResponseMapperFactory(
    private val limitsMapper: InjectProvider<LimitsMapper>,
    private val tokenMapper: InjectProvider<TokensMapper>,
) : Provider<LoginResponseMapper> {

    override fun get(): LoginResponseMapper {
        return newInstance(
            limitsMapper = limitsMapper.get(),
            tokenMapper = tokenMapper.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            limitsMapper: InjectProvider<LimitsMapper>,
            tokenMapper: InjectProvider<TokensMapper>,
        ): LoginResponseMapperFactory {
            return LoginResponseMapperFactory(limitsMapper, tokenMapper)
        }

        fun newInstance(limitsMapper: LimitsMapper, tokenMapper: TokensMapper): LoginResponseMapper {
            return LoginResponseMapper(limitsMapper, tokenMapper)
        }
    }
}
