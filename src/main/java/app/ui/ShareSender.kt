/*
 * Builds a text/plain send intent carrying the subject and the text, then opens the system chooser
 * titled with that same subject.
 */
package app.ui

import android.content.Context
import android.content.Intent

/**
 * Shares plain text through the system chooser.
 */
class ShareSender(private val context: Context) {

    fun share(subject: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, subject))
    }
}
