/*
 * Shows a modal prompt with cancel and confirm buttons; either button closes the dialog and then
 * calls the matching TipListener method.
 */
package talnenor.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.jalravan.rapid.prompt.R
import com.jalravan.rapid.prompt.databinding.TalneNorToDisconnectBinding
import ads.revenue.TipListener

class DisconnectTipDialog(context: Context, listener: TipListener) : Dialog(context) {
    init {
        // With back presses and outside taps blocked, the dialog stays up until a button is
        // pressed.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(R.drawable.kind_tip_bg)
        val rootBinding = TalneNorToDisconnectBinding.inflate(LayoutInflater.from(context))
        setContentView(rootBinding.root)

        rootBinding.cancel.setOnClickListener {
            dismiss()
            listener.onCancel()
        }

        rootBinding.confirm.setOnClickListener {
            // Dismissal comes first, so the dialog is already closing when onConfirm runs.
            dismiss()
            listener.onConfirm()
        }
    }
}
