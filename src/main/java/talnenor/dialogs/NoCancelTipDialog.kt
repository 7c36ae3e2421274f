/*
 * Shows a modal prompt with one ok button, which closes the dialog and calls onConfirm; onCancel
 * is never called here.
 */
package talnenor.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.jalravan.rapid.prompt.R
import com.jalravan.rapid.prompt.databinding.TalneNorNoCanBinding
import ads.revenue.TipListener

class NoCancelTipDialog(context: Context, listener: TipListener) : Dialog(context) {
    init {
        // Neither back presses nor outside taps close it, so ok is the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(R.drawable.kind_tip_bg)
        val root = TalneNorNoCanBinding.inflate(LayoutInflater.from(context))
        setContentView(root.root)

        root.ok.setOnClickListener {
            // Dismissal comes before the listener call.
            dismiss()
            listener.onConfirm()
        }
    }
}
