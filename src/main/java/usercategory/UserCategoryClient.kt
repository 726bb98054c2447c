/*
 * Creates the UserCategoryService once at construction and returns its user-category fetch
 * unchanged.
 */
package usercategory

import com.jaldavex.betrecommander.data.api.UserCategoryDto
import io.reactivex.Single
import retrofit2.Retrofit

class UserCategoryClient(retrofit: Retrofit) {
    private val api = retrofit.create(UserCategoryService::class.java)

    fun getUserCategory(): Single<UserCategoryDto> {
        return api.fetchUserCategory()
    }
}
