package constants

/**
 * How the offering requests name the app: its brand code.
 */
class ApiConstants(private val brand: String) {

    fun getBrand(): String = brand
}
