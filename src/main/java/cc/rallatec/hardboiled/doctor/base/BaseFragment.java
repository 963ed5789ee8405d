/*
 * Abstract Fragment base with no members, so subclasses gain nothing beyond Fragment itself.
 */
package cc.rallatec.hardboiled.doctor.base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
