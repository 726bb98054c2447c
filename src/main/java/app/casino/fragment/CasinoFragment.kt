/*
 * Creates a CasinoFragment whose argument bundle stores the given CasinoArguments, which may be
 * null, under the key "arguments".
 */
package app.casino.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.jaldavex.casino.arguments.CasinoArguments

class CasinoFragment : Fragment() {
    companion object {
        fun newInstance(arguments: CasinoArguments?): CasinoFragment {
            return CasinoFragment().apply { this.arguments = bundleOf("arguments" to arguments) }
        }
    }
}
