/*
 * Shows a modal prompt whose only exits are its cancel and confirm buttons; each button closes the
 * dialog, then reports the choice to the given TipListener.
 */
package talnenor.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.jalravan.rapid.prompt.R
import com.jalravan.rapid.prompt.databinding.TalneNorToConnectBinding
import ads.revenue.TipListener

class ConnectTipDialog(context: Context, listener: TipListener) : Dialog(context) {
    init {
        // Back presses and outside taps are ignored, so the listener only hears back through a
        // button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(R.drawable.kind_tip_bg)
        val rootBinding = TalneNorToConnectBinding.inflate(LayoutInflater.from(context))
        setContentView(rootBinding.root)

        rootBinding.cancel.setOnClickListener {
            dismiss()
            listener.onCancel()
        }

        rootBinding.confirm.setOnClickListener {
            // The dialog is dismissed before the callback runs.
            dismiss()
            listener.onConfirm()
        }
    }
}
