/*
 * Schedules the next alarm, then shows an informational dialog. AlarmController and
 * AutoStartIntents both come from Koin's root scope. When AutoStartIntents gives an intent, the
 * dialog offers OK, which opens that settings screen, and Cancel; otherwise it shows a single OK
 * that only closes it. Opening the dialog and clicking OK to open settings are each reported to
 * EventTracker.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import analytics.EventTracker;

import app.alarm.AlarmController;

import app.ui.settings.AutoStartIntents;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Reflection;

import nrs.sankarsana.vCal.R;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class AutoStartHelper implements KoinComponent {

  public static final AutoStartHelper INSTANCE = new AutoStartHelper();

  private AutoStartHelper() {
  }

  public final void showDialog(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    ((AlarmController) getKoin().getScopeRegistry().getRootScope().get( Reflection.getOrCreateKotlinClass( AlarmController.class ), null, null )).scheduleNextAlarm();
    // The next alarm is already scheduled at this point, whichever button the user picks later.
    AlertDialog.Builder builder = new AlertDialog.Builder( context ).setTitle( R.string.auto_start_dialog_title ).setMessage( R.string.auto_start_dialog_message );
    // hasAutoStartIntent and openAutoStartSettings each ask AutoStartIntents afresh, so the intent
    // started on click is fetched at click time.
    if ( hasAutoStartIntent() ) {
      builder.setPositiveButton( R.string.auto_start_btn_ok, (dialog, which) -> onOpenSettingsClicked(context, dialog, which) ).setNegativeButton( android.R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which) );
    } else {
      builder.setNeutralButton( android.R.string.ok, (dialog, which) -> onOkClicked(dialog, which) );
    }
    builder.show();
    EventTracker.INSTANCE.reportEvent( "auto_start_dialog_open" );
  }

  private final Intent buildAutoStartIntent() {
    return ((AutoStartIntents) getKoin().getScopeRegistry().getRootScope().get( Reflection.getOrCreateKotlinClass( AutoStartIntents.class ), null, null )).getIntent();
  }

  private final boolean hasAutoStartIntent() {
    Intent intent = buildAutoStartIntent();
    return intent != null;
  }

  private final void openAutoStartSettings(Context context) {
    context.startActivity( buildAutoStartIntent() );
    EventTracker.INSTANCE.reportEvent( "auto_start_dialog_ok_clicked" );
  }

  @Override
  public Koin getKoin() {
    return KoinComponent.DefaultImpls.getKoin( this );
  }

  private static final void onOpenSettingsClicked(Context context, DialogInterface dialog, int which) {
    INSTANCE.openAutoStartSettings( context );
  }

  /**
   * Cancel and the single OK do nothing more, because the dialog closes itself when any button is
   * pressed.
   */
  private static final void onCancelClicked(DialogInterface dialog, int which) {
  }

  private static final void onOkClicked(DialogInterface dialog, int which) {
  }

}
