/*
 * Base bottom-sheet dialog fragment that forces the sheet fully open after its first layout, but
 * only when the app state reports a tablet in landscape. A one-shot global layout listener waits
 * until the dialog's container exists. It then finds that container by the Material
 * design_bottom_sheet id and sets its BottomSheetBehavior to expanded. Exceptions raised while
 * reading the app state or registering the listener are logged, so the view setup still completes.
 */
package com.ixlevex.android.view

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.commons.YLog

open class BaseBottomSheetDialogFragment: BottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            if (IxlevexApp.getProvider().provideAppState().isTabletInLandscape) {
                // Expand the bottom sheet fully once it has been laid out
                with (view.viewTreeObserver) {
                    addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removing the listener first means the sheet is expanded once;
                            // otherwise every later layout pass would reopen a sheet the user had
                            // collapsed.
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                            // Both casts assume a BottomSheetDialog holding a FrameLayout sheet,
                            // and a mismatch throws ClassCastException.
                            val d = dialog as BottomSheetDialog
                            val bottomSheet =
                                    d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                            val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)

                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    })
                }
            }
        } catch (e: Exception) {
            YLog.getLogger(this).e("failed workarund:", e)
        }
    }
}
