package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import nrs.sankarsana.vCal.R

/**
 * Opens a mail app with a message to the developer. A null context sends nothing.
 */
class EmailSender(private val context: Context?) {

    fun send(subject: String, body: String) {
        val context = context ?: return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.developer_email)))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.Email_developer)))
    }
}
