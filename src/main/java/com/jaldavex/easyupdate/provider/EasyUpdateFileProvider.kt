/*
 * Subclasses FileProvider with no added behavior, giving this module its own provider class.
 */
package com.jaldavex.easyupdate.provider

import androidx.core.content.FileProvider

class EasyUpdateFileProvider : FileProvider() {
    companion object
}
