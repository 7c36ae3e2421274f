/*
 * Shows a modal prompt with cancel and confirm buttons; each button closes the dialog and then
 * reports the choice to the TipListener.
 */
package talnenor.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.jalravan.rapid.prompt.R
import com.jalravan.rapid.prompt.databinding.TalneNorSelectBinding
import ads.revenue.TipListener

class SelectTipDialog(context: Context, listener: TipListener) : Dialog(context) {
    init {
        // Back presses and outside taps are ignored, leaving the two buttons as the only exits.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(R.drawable.kind_tip_bg)
        val rootBinding = TalneNorSelectBinding.inflate(LayoutInflater.from(context))
        setContentView(rootBinding.root)

        rootBinding.cancel.setOnClickListener {
            dismiss()
            listener.onCancel()
        }

        rootBinding.confirm.setOnClickListener {
            // The dialog is dismissed before onConfirm runs.
            dismiss()
            listener.onConfirm()
        }
    }
}
