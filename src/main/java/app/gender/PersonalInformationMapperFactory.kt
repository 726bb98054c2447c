package app.gender

class PersonalInformationMapperFactory(
        private val genderMapper: n90.a_2<GenderMapper>,
        private val addressMapper: n90.a_2<AddressMapper>,
        ) : dagger.internal.Factory<PersonalInformationMapper> {
    /**
     * Each call builds a new mapper, resolving the gender and address mappers through their
     * providers at that moment.
     */
    override fun get(): PersonalInformationMapper  = createPersonalInformationMapper(
        genderMapper.get(),addressMapper.get())
    companion object {
        @JvmStatic
        fun create(
        genderMapper: n90.a_2<GenderMapper>,
        addressMapper: n90.a_2<AddressMapper>
        ): PersonalInformationMapperFactory = PersonalInformationMapperFactory(
        genderMapper,
        addressMapper)

        // Builds the mapper directly from mappers that are already resolved.
        fun createPersonalInformationMapper(
        genderMapper: GenderMapper,
        addressMapper: AddressMapper
        )
                : PersonalInformationMapper =
        PersonalInformationMapper(
        genderMapper,
        addressMapper)
} }
