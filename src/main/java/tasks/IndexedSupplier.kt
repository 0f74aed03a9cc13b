/*
 * A function object that inflates a new dialog binding with the fragment's layoutInflater on each
 * call; nothing is cached, so two calls give two bindings.
 */
package tasks

import androidx.fragment.app.Fragment
import databinding.DialogGridBinding
import databinding.DialogInputBinding
import databinding.DialogSelectorBinding

/** Inflates a dialog's binding for [fragment]: kind 1 the selector, 2 the input, 3 the grid. */
class IndexedSupplier(val kind: Int, val fragment: Fragment) : () -> Any {
    /**
     * Any kind other than 1 or 2, including 0 or negative values, gives the grid binding.
     */
    override fun invoke(): Any = when (kind) {
        1 -> DialogSelectorBinding.inflate(fragment.layoutInflater)
        2 -> DialogInputBinding.inflate(fragment.layoutInflater)
        else -> DialogGridBinding.inflate(fragment.layoutInflater)
    }
}
