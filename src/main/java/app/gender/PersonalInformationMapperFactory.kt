/*
 * Builds PersonalInformationMapper instances for dagger from providers of its two dependencies.
 * The factory holds only the providers; each get() call asks both for an instance and constructs a
 * new mapper, while create() just wraps given providers and createPersonalInformationMapper builds
 * directly from ready dependencies.
 */
package app.gender

class PersonalInformationMapperFactory(
        private val genderMapper: javax.inject.Provider<GenderMapper>,
        private val addressMapper: javax.inject.Provider<AddressMapper>,
        ) : dagger.internal.Factory<PersonalInformationMapper> {
    override fun get(): PersonalInformationMapper  = createPersonalInformationMapper(
        genderMapper.get(),addressMapper.get())
    companion object {
        @JvmStatic
        fun create(
        genderMapper: javax.inject.Provider<GenderMapper>,
        addressMapper: javax.inject.Provider<AddressMapper>
        ): PersonalInformationMapperFactory = PersonalInformationMapperFactory(
        genderMapper,
        addressMapper)

        fun createPersonalInformationMapper(
        genderMapper: GenderMapper,
        addressMapper: AddressMapper
        )
                : PersonalInformationMapper =
        PersonalInformationMapper(
        genderMapper,
        addressMapper)
} }
