/*
 * Supplies UpdateRepository instances built from injected providers of the update checker and the
 * mapper.
 */
package com.jaldavex.update.data

import com.jaldavex.update.api.UpdateChecker
import resources.Factory
import inject.Provider
import mapping.UpdateMapper

public class UpdateRepositoryFactory(
  private val updateApiClient: Provider<UpdateChecker>,
  private val updateMapper: Provider<UpdateMapper>,
) : Factory<UpdateRepository> {
  /**
   * Resolves both providers on every call, so each get returns a new repository.
   */
  public override fun `get`(): UpdateRepository =
      newRepository(updateApiClient.`get`(), updateMapper.`get`())

  public companion object {
    @JvmStatic
    public fun create(updateApiClient: Provider<UpdateChecker>, updateMapper: Provider<UpdateMapper>):
        UpdateRepositoryFactory = UpdateRepositoryFactory(updateApiClient, updateMapper)

    // Builds a repository directly, which lets callers outside this module reach the internal
    // constructor.
    public fun newRepository(updateApiClient: UpdateChecker, updateMapper: UpdateMapper):
        UpdateRepository = UpdateRepository(updateApiClient, updateMapper)
  }
}
