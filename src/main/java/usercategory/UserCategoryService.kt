/*
 * Retrofit interface with one GET on the user-category path, emitting a single DTO.
 */
package usercategory

import com.jaldavex.betrecommander.data.api.UserCategoryDto
import io.reactivex.Single
import retrofit2.http.GET

interface UserCategoryService {
    @GET("v1/me/data/usercategory")
    fun fetchUserCategory(): Single<UserCategoryDto>
}
