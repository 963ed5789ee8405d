/*
 * Abstract ViewModel base with no members of its own for screen models to extend.
 */
package cc.rallatec.hardboiled.doctor.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
