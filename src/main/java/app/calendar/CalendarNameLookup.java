/*
 * Maps small integer ids to Android string resource ids through fixed switch tables, one for masa
 * ids and one for tithi ids. Callers reach both methods through the single shared instance. The
 * tables hold no state, so each call depends only on its argument. Any id outside a table's range
 * ends in a thrown error rather than a fallback value.
 */
package app.calendar;

import nrs.sankarsana.vCal.R;

public final class CalendarNameLookup {

    /**
     * The private constructor makes this the only instance, and with no fields it can be shared
     * freely across threads.
     */
    public static final CalendarNameLookup instance = new CalendarNameLookup();

    private CalendarNameLookup() {}

    /**
     * Accepts 0 to 12 inclusive, which is thirteen values, so zero-based indexing is expected
     * here; e.g. masaId 0 yields R.string.masa_madhusudana and 12 yields
     * R.string.masa_purusottama.
     */
    public final int getMasaNameRes(int masaId) {
        switch (masaId) {
            case 0: return R.string.masa_madhusudana;
            case 1: return R.string.masa_trivikrama;
            case 2: return R.string.masa_vamana;
            case 3: return R.string.masa_sridhara;
            case 4: return R.string.masa_hrsikesa;
            case 5: return R.string.masa_padmanabha;
            case 6: return R.string.masa_damodara;
            case 7: return R.string.masa_kesava;
            case 8: return R.string.masa_narayana;
            case 9: return R.string.masa_madhava;
            case 10: return R.string.masa_govinda;
            case 11: return R.string.masa_visnu;
            case 12: return R.string.masa_purusottama;
            // IllegalAccessError extends Error, not Exception, so a catch of Exception around this
            // call will not stop it.
            default: throw new IllegalAccessError("Wrong masaId: " + masaId);
        }
    }

    /**
     * Unlike the masa table this one is one-based: 1 to 16 are accepted and 0 throws, so an index
     * counted from zero must be shifted by one before calling.
     */
    public final int getTithiNameRes(int tithiId) {
        switch (tithiId) {
            case 1: return R.string.tithi_pratipat;
            case 2: return R.string.tithi_dvitiya;
            case 3: return R.string.tithi_tritiya;
            case 4: return R.string.tithi_caturthi;
            case 5: return R.string.tithi_pancamit;
            case 6: return R.string.tithi_sasti;
            case 7: return R.string.tithi_saptami;
            case 8: return R.string.tithi_astami;
            case 9: return R.string.tithi_navami;
            case 10: return R.string.tithi_dasami;
            case 11: return R.string.tithi_ekadasi;
            case 12: return R.string.tithi_dvadasi;
            case 13: return R.string.tithi_trayodasi;
            case 14: return R.string.tithi_caturdasi;
            case 15: return R.string.tithi_purnima;
            case 16: return R.string.tithi_amavasya;
            default: throw new IllegalAccessError("Wrong tithiId: " + tithiId);
        }
    }
}
