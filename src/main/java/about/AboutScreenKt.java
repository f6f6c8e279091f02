package about;

import androidx.compose.foundation.layout.f_2;

import e2.o2_2;

import f0.q_2;

import ha.c0_2;

import i0.f0_2;
import i0.g_2;
import i0.i3_2;
import i0.o4_2;
import i0.r2_2;
import i0.t_2;

import nrs.sankarsana.vCal.R;

import p2.h_2;
import p2.w_2;

import s1.r_2;

import t.d0_2;
import t.u0_2;

import v0.d_2;
import v0.k_2;

import app.functions.a_2;
import app.functions.p_2;

import collections.o_2;

import app.layout.b_2;
import app.layout.e_2;
import app.layout.j_2;
import app.layout.n_2;
import app.layout.r0_2;

/**
 * The four About screen composables. Each packs per-argument state into `changed` in 3-bit slots
 * above bit 0 and registers a restart lambda that calls itself again with the same arguments.
 */
public abstract class AboutScreenKt {
    /**
     * Slots in `changed`: bits 1-3 onShareClick, 4-6 onRatingClick, 7-9 onEmailClick, 10-12
     * onPrivacyPolicyClick, 13-15 modifier. Bit 16 of `defaults` means modifier was omitted, and
     * k_2.a_5 is used in its place.
     */
    public static final void AboutScreen(final a_2 onShareClick,
                                         final a_2 onRatingClick,
                                         final a_2 onEmailClick,
                                         final a_2 onPrivacyPolicyClick,
                                         k_2 modifier,
                                         i0.k_2 composer,
                                         final int changed,
                                         final int defaults) {
        int dirty;
        k_2 modifier_1;

        o_2.f(onShareClick, "onShareClick");
        o_2.f(onRatingClick, "onRatingClick");
        o_2.f(onEmailClick, "onEmailClick");
        o_2.f(onPrivacyPolicyClick, "onPrivacyPolicyClick");

        i0.k_2 composer_1 = composer.m(2143498535);
        // A slot the caller already filled is kept as is. Only an empty slot gets 4 or 2 from the
        // check, so later code cannot tell a caller value from a computed one.
        if ((changed & 6) == 0) {
            dirty = changed | (composer_1.j(onShareClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer_1.j(onRatingClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer_1.j(onEmailClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer_1.j(onPrivacyPolicyClick) ? 2048 : 1024;
        }
        // An omitted modifier gets 24576 in its slot. 24576 & 9363 is 8192, the same bit 9362
        // expects, so an omitted modifier never stops the skip.
        if ((defaults & 16) == 0) {
            modifier_1 = modifier;
            if ((changed & 24576) == 0) {
                dirty |= composer_1.K(modifier_1) ? 16384 : 8192;
            }
        } else {
            dirty |= 24576;
            modifier_1 = modifier;
        }
        // Skip recomposition when no argument has changed
        if (!composer_1.w((dirty & 9363) != 9362, dirty & 1)) {
            // The skip compares against 9362 = 2 + 16 + 128 + 1024 + 8192, which is every slot
            // holding 2 with bit 0 clear. Any slot of 4, or bit 0 set, makes the body run.
            composer_1.t();
        } else {
            // The default is applied only when the body runs. A skipped pass keeps the modifier
            // exactly as passed.
            if ((defaults & 16) != 0) {
                modifier_1 = k_2.a_5;
            }
            if (t_2.I()) {
                t_2.Q(2143498535, dirty, -1, "nrs.sankarsana.vCal.features.about.AboutScreen (AboutScreen.kt:39)");
            }
            k_2 modifier_2 = androidx.compose.foundation.a_2.b(
                    f_2.d(modifier_1, 0.0F, 1, null),
                    z1.a_2.a(R.color.backgroundPrimary_orange, composer_1, 6),
                    null,
                    2,
                    null
            );
            d_2.b_2 topStart = d_2.a.f();
            r_2 measurePolicy = x.k_2.a(b_2.a.a(), topStart, composer_1, 48);
            int hash = Long.hashCode(g_2.a(composer_1, 0));
            f0_2 currentComposition = composer_1.B();
            k_2 materialized = v0.i_2.e(composer_1, modifier_2);
            u1.g_2.a_2 companion = u1.g_2.s;
            a_2 factory = companion.a();
            if (composer_1.r() == null) {
                g_2.b();
            }
            composer_1.n();
            if (composer_1.k()) {
                composer_1.z(factory);
            } else {
                composer_1.D();
            }
            i0.k_2 composer_3 = o4_2.a(composer_1);
            o4_2.b(composer_3, measurePolicy, companion.c());
            o4_2.b(composer_3, currentComposition, companion.e());
            p_2 set = companion.b();
            // `set` is applied with the hash only when k() is true or the stored value differs
            // from hash. An equal hash leaves the node as it was.
            if (composer_3.k() || !o_2.a(composer_3.e(), Integer.valueOf(hash))) {
                composer_3.F(Integer.valueOf(hash));
                composer_3.p(Integer.valueOf(hash), set);
            }
            o4_2.b(composer_3, materialized, companion.d());
            final n_2 this_Column = n_2.a;
            // Moves the modifier slot (bits 13-15) down to AppInfo's first slot. For example,
            // 16384 >> 12 = 4, and 4 & 14 = 4. Bit 0 is dropped by the & 14.
            AppInfo(modifier_1, composer_1, (dirty >> 12) & 14);
            // 8190 keeps bits 1-12, the four callback slots, which sit at the same positions in
            // Actions. The modifier slot and bit 0 are cleared.
            Actions(onShareClick, onRatingClick, onEmailClick, onPrivacyPolicyClick, composer_1, dirty & 8190);
            composer_1.I();
            if (t_2.I()) {
                t_2.P();
            }
        }
        i3_2 updateScope = composer_1.s();
        if (updateScope != null) {
            final k_2 scopeModifier = modifier_1;
            // The restart lambda captures the modifier as resolved here but the original changed
            // and defaults. So a restart applies the default again on its own.
            updateScope.a((composerObj, changedObj) ->
                    restartAboutScreen(onShareClick, onRatingClick, onEmailClick, onPrivacyPolicyClick, scopeModifier,
                            changed, defaults, (i0.k_2) composerObj, (Integer) changedObj)
            );
        }
    }

    /**
     * ORs 1 into changed before forwarding it. The parameter scopeChanged is never read.
     */
    private static final c0_2 restartAboutScreen(a_2 onShareClick,
                                                 a_2 onRatingClick,
                                                 a_2 onEmailClick,
                                                 a_2 onPrivacyPolicyClick,
                                                 k_2 modifier,
                                                 int changed,
                                                 int defaults,
                                                 i0.k_2 composer,
                                                 int scopeChanged) {
        AboutScreen(onShareClick, onRatingClick, onEmailClick, onPrivacyPolicyClick, modifier, composer,
                r2_2.a(changed | 1), defaults);
        return c0_2.a;
    }

    /**
     * Four full-width buttons in a fixed order: share, rate, email, privacy policy. Callback slots
     * are at the same bits as in AboutScreen.
     */
    private static final void Actions(final a_2 onShareClick,
                                      final a_2 onRatingClick,
                                      final a_2 onEmailClick,
                                      final a_2 onPrivacyPolicyClick,
                                      i0.k_2 composer,
                                      final int changed) {
        i0.k_2 composer_1 = composer.m(-2051844090);
        int dirty = changed;
        if ((dirty & 6) == 0) {
            dirty |= (composer_1.j(onShareClick) ? 4 : 2);
        }
        if ((dirty & 48) == 0) {
            dirty |= (composer_1.j(onRatingClick) ? 32 : 16);
        }
        if ((dirty & 384) == 0) {
            dirty |= (composer_1.j(onEmailClick) ? 256 : 128);
        }
        if ((dirty & 3072) == 0) {
            dirty |= (composer_1.j(onPrivacyPolicyClick) ? 2048 : 1024);
        }
        // 1170 = 2 + 16 + 128 + 1024, all four callback slots holding 2 with bit 0 clear.
        if (!composer_1.w((dirty & 1171) != 1170, dirty & 1)) {
            composer_1.t();
        } else {
            if (t_2.I()) {
                t_2.Q(-2051844090, dirty, -1, "nrs.sankarsana.vCal.features.about.Actions (AboutScreen.kt:105)");
            }
            k_2 modifier = r0_2.a(
                    u0_2.g(
                            androidx.compose.foundation.layout.c_2.j(
                                    f_2.b(k_2.a_5, 0.0F, 1, null),
                                    0.0F,
                                    h_2.o(16),
                                    0.0F,
                                    0.0F,
                                    13,
                                    null
                            ),
                            u0_2.b(0, composer_1, 0, 1),
                            false,
                            null,
                            false,
                            14,
                            null
                    )
            );
            r_2 measurePolicy = x.k_2.a(b_2.a.a(), d_2.a.i(), composer_1, 0);
            int hash = Long.hashCode(g_2.a(composer_1, 0));
            f0_2 currentComposition = composer_1.B();
            k_2 materialized = v0.i_2.e(composer_1, modifier);
            u1.g_2.a_2 companion = u1.g_2.s;
            a_2 factory = companion.a();
            if (composer_1.r() == null) {
                g_2.b();
            }
            composer_1.n();
            if (composer_1.k()) {
                composer_1.z(factory);
            } else {
                composer_1.D();
            }
            i0.k_2 composer_3 = o4_2.a(composer_1);
            o4_2.b(composer_3, measurePolicy, companion.c());
            o4_2.b(composer_3, currentComposition, companion.e());
            p_2 set = companion.b();
            if (composer_3.k() || !o_2.a(composer_3.e(), Integer.valueOf(hash))) {
                composer_3.F(Integer.valueOf(hash));
                composer_3.p(Integer.valueOf(hash), set);
            }
            o4_2.b(composer_3, materialized, companion.d());
            final n_2 this_Column = n_2.a;
            // ActionButton expects onClick in bits 4-6. onShareClick sits in bits 1-3, so << 3
            // moves it. For example, 4 << 3 = 32.
            ActionButton(
                    z1.g_2.a(R.string.share, composer_1, 6),
                    onShareClick,
                    null,
                    composer_1,
                    (dirty << 3) & 112,
                    4
            );
            // onRatingClick already occupies bits 4-6, so a mask is enough.
            ActionButton(
                    z1.g_2.a(R.string.Rating_app, composer_1, 6),
                    onRatingClick,
                    null,
                    composer_1,
                    dirty & 112,
                    4
            );
            // onEmailClick sits in bits 7-9. >> 3 brings it to bits 4-6, for example 256 >> 3 =
            // 32.
            ActionButton(
                    z1.g_2.a(R.string.Email_developer, composer_1, 6),
                    onEmailClick,
                    null,
                    composer_1,
                    (dirty >> 3) & 112,
                    4
            );
            // onPrivacyPolicyClick sits in bits 10-12. >> 6 brings it to bits 4-6, for example
            // 2048 >> 6 = 32.
            ActionButton(
                    z1.g_2.a(R.string.privacyPolicy, composer_1, 6),
                    onPrivacyPolicyClick,
                    null,
                    composer_1,
                    (dirty >> 6) & 112,
                    4
            );
            composer_1.I();
            if (t_2.I()) {
                t_2.P();
            }
        }
        i3_2 updateScope = composer_1.s();
        if (updateScope != null) {
            updateScope.a((composerObj, changedObj) ->
                    restartActions(onShareClick, onRatingClick, onEmailClick, onPrivacyPolicyClick, changed,
                            (i0.k_2) composerObj, (Integer) changedObj)
            );
        }
    }

    private static final c0_2 restartActions(a_2 onShareClick,
                                             a_2 onRatingClick,
                                             a_2 onEmailClick,
                                             a_2 onPrivacyPolicyClick,
                                             int changed,
                                             i0.k_2 composer,
                                             int scopeChanged) {
        Actions(onShareClick, onRatingClick, onEmailClick, onPrivacyPolicyClick, composer, r2_2.a(changed | 1));
        return c0_2.a;
    }

    /**
     * Icon, title and version text, followed by a divider. Only one argument, so the skip test is
     * (dirty & 3) != 2.
     */
    private static final void AppInfo(k_2 modifier,
                                      i0.k_2 composer,
                                      final int changed) {
        int dirty;
        i0.k_2 composer_1 = composer.m(-499077119);
        if ((changed & 6) == 0) {
            dirty = changed | (composer_1.K(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (!composer_1.w((dirty & 3) != 2, dirty & 1)) {
            composer_1.t();
        } else {
            if (t_2.I()) {
                t_2.Q(-499077119, dirty, -1, "nrs.sankarsana.vCal.features.about.AppInfo (AboutScreen.kt:58)");
            }
            d_2.b_2 topStart = d_2.a.f();
            r_2 measurePolicy = x.k_2.a(b_2.a.a(), topStart, composer_1, 48);
            int hash = Long.hashCode(g_2.a(composer_1, 0));
            f0_2 currentComposition = composer_1.B();
            k_2 materialized = v0.i_2.e(composer_1, modifier);
            u1.g_2.a_2 companion = u1.g_2.s;
            a_2 factory = companion.a();
            if (composer_1.r() == null) {
                g_2.b();
            }
            composer_1.n();
            if (composer_1.k()) {
                composer_1.z(factory);
            } else {
                composer_1.D();
            }
            i0.k_2 composer_3 = o4_2.a(composer_1);
            o4_2.b(composer_3, measurePolicy, companion.c());
            o4_2.b(composer_3, currentComposition, companion.e());
            p_2 set = companion.b();
            if (composer_3.k() || !o_2.a(composer_3.e(), Integer.valueOf(hash))) {
                composer_3.F(Integer.valueOf(hash));
                composer_3.p(Integer.valueOf(hash), set);
            }
            o4_2.b(composer_3, materialized, companion.d());
            final n_2 this_Column = n_2.a;
            k_2.a_2 match = k_2.a_5;
            k_2 modifier_1 = f_2.h(
                    androidx.compose.foundation.layout.c_2.g(match, h_2.o(16), h_2.o(64)),
                    h_2.o(80)
            );
            d0_2.c(z1.d_2.c(R.drawable.ic_launcher, composer_1, 6),
                    z1.g_2.a(R.string.app_name, composer_1, 6),
                    modifier_1,
                    null,
                    null,
                    0.0F,
                    null,
                    composer_1,
                    384,
                    120);
            k_2 modifier_2 = androidx.compose.foundation.layout.c_2.h(match, h_2.o(16), 0.0F, 2, null);
            String str = z1.g_2.a(R.string.app_name, composer_1, 6);
            f0.h_2 $this$copy$iv = f0.h_2.a;
            int themeStable = f0.h_2.b;
            o2_2 style$iv = $this$copy$iv.c(composer_1, themeStable).c();
            // In the copy call below, 16777209 is 0xFFFFF9. That is all low 24 bits set except
            // bits 1 and 2, the positions of the size and weight arguments given there.
            h2.r_2 fontWeight = h2.r_2.x.a();
            // Title style: base style with 24sp size and the chosen font weight
            o2_2 derivedStyle = o2_2.c(style$iv, 0L, w_2.e(24), fontWeight, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777209, null);
            q_2.b(str, modifier_2,
                    z1.a_2.a(R.color.textSecondary_orange, composer_1, 6),
                    0L, null, null, null, 0L, null, o2.i_2.h(o2.i_2.b.a()), 0L,
                    0, false, 0, 0, null, derivedStyle, composer_1, 48, 0, 65016);
            k_2 modifier_3 = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.c_2.j(match, 0.0F, h_2.o(16), 0.0F, h_2.o(64), 5, null),
                    h_2.o(16),
                    0.0F,
                    2,
                    null
            );
            // The version shown comes from these two literals and is not read at run time. Both
            // must be changed by hand with each release.
            String str_1 = z1.g_2.b(R.string.versionApp, new Object[]{"2.2.1", 1367}, composer_1, 6);
            style$iv = $this$copy$iv.c(composer_1, themeStable).b();
            q_2.b(str_1, modifier_3,
                    z1.a_2.a(R.color.textSecondary_orange, composer_1, 6),
                    0L, null, null, null, 0L, null, o2.i_2.h(o2.i_2.b.a()), 0L,
                    0, false, 0, 0, null, style$iv, composer_1, 48, 0, 65016);
            f0.g_2.a(null, h_2.o((float) 0.7), z1.a_2.a(R.color.divider_orange, composer_1, 6), composer_1, 48, 1);
            composer_1.I();
            if (t_2.I()) {
                t_2.P();
            }
        }
        i3_2 updateScope = composer_1.s();
        if (updateScope != null) {
            updateScope.a((composerObj, changedObj) ->
                    restartAppInfo(modifier, changed, (i0.k_2) composerObj, (Integer) changedObj)
            );
        }
    }

    private static final c0_2 restartAppInfo(k_2 modifier, int changed, i0.k_2 composer, int scopeChanged) {
        AppInfo(modifier, composer, r2_2.a(changed | 1));
        return c0_2.a;
    }

    /**
     * Slots: bits 1-3 text, 4-6 onClick, 7-9 modifier. Bit 2 of `defaults` marks the modifier as
     * omitted. Skipping requires (dirty & 147) == 146, where 146 = 2 + 16 + 128.
     */
    private static final void ActionButton(final String text,
                                           final a_2 onClick,
                                           k_2 modifier,
                                           i0.k_2 composer,
                                           final int changed,
                                           final int defaults) {
        int dirty;
        k_2 modifier_1;
        i0.k_2 composer_1 = composer.m(265799703);
        if ((changed & 6) == 0) {
            dirty = changed | (composer_1.K(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (composer_1.j(onClick) ? 32 : 16);
        }
        if ((defaults & 4) == 0) {
            modifier_1 = modifier;
            if ((changed & 384) == 0) {
                dirty |= composer_1.K(modifier_1) ? 256 : 128;
            }
        } else {
            // 384 & 147 = 128, the bit 146 expects, so an omitted modifier never stops the skip.
            dirty |= 384;
            modifier_1 = modifier;
        }
        if (!composer_1.w((dirty & 147) != 146, dirty & 1)) {
            composer_1.t();
        } else {
            if ((defaults & 4) != 0) {
                modifier_1 = k_2.a_5;
            }
            if (t_2.I()) {
                t_2.Q(265799703, dirty, -1, "nrs.sankarsana.vCal.features.about.ActionButton (AboutScreen.kt:141)");
            }
            k_2 modifier_2 = f_2.f(modifier_1, 0.0F, 1, null);
            // Only a slot value of exactly 32 counts as changed. A value of 16, or any other value
            // the caller set, keeps the stored handler.
            boolean onClickChanged = (dirty & 112) == 32;
            // Reuse the remembered click handler unless onClick has changed
            Object clickHandler = composer_1.e();
            // The handler is also replaced when the stored value equals i0.k_2.a.a(). The new
            // handler is written back with F, so later passes can reuse it.
            if (onClickChanged || clickHandler == i0.k_2.a.a()) {
                clickHandler = (a_2) () -> onActionClick(onClick);
                composer_1.F(clickHandler);
            }
            k_2 modifier_3 = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.d_2.g(
                            modifier_2,
                            false, null, null, null,
                            (a_2) clickHandler,
                            15, null
                    ),
                    h_2.o(16)
            );
            r_2 measurePolicy = e_2.f(d_2.a.g(), false);
            int hash = Long.hashCode(g_2.a(composer_1, 0));
            f0_2 currentComposition = composer_1.B();
            k_2 materialized = v0.i_2.e(composer_1, modifier_3);
            u1.g_2.a_2 companion = u1.g_2.s;
            a_2 factory = companion.a();
            if (composer_1.r() == null) {
                g_2.b();
            }
            composer_1.n();
            if (composer_1.k()) {
                composer_1.z(factory);
            } else {
                composer_1.D();
            }
            i0.k_2 composer_3 = o4_2.a(composer_1);
            o4_2.b(composer_3, measurePolicy, companion.c());
            o4_2.b(composer_3, currentComposition, companion.e());
            p_2 set = companion.b();
            if (composer_3.k() || !o_2.a(composer_3.e(), Integer.valueOf(hash))) {
                composer_3.F(Integer.valueOf(hash));
                composer_3.p(Integer.valueOf(hash), set);
            }
            o4_2.b(composer_3, materialized, companion.d());
            final j_2 this_Row = j_2.a;
            f0.h_2 $this$copy$iv = f0.h_2.a;
            int themeStable = f0.h_2.b;
            o2_2 style = $this$copy$iv.c(composer_1, themeStable).a();
            // dirty & 14 passes the text slot through unchanged as the first slot of the q_2.b
            // call.
            q_2.b(
                    text,
                    null,
                    z1.a_2.a(R.color.textPrimary_orange, composer_1, 6),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer_1,
                    dirty & 14,
                    0,
                    65530
            );
            composer_1.I();
            if (t_2.I()) {
                t_2.P();
            }
        }
        i3_2 updateScope = composer_1.s();
        if (updateScope != null) {
            final k_2 scopeModifier = modifier_1;
            updateScope.a((composerObj, changedObj) ->
                    restartActionButton(text, onClick, scopeModifier, changed, defaults, (i0.k_2) composerObj,
                            (Integer) changedObj)
            );
        }
    }

    private static final c0_2 restartActionButton(String text,
                                                  a_2 onClick,
                                                  k_2 modifier,
                                                  int changed,
                                                  int defaults,
                                                  i0.k_2 composer,
                                                  int scopeChanged) {
        ActionButton(text, onClick, modifier, composer, r2_2.a(changed | 1), defaults);
        return c0_2.a;
    }

    /**
     * The stored click handler calls this with the current onClick and returns c0_2.a. The handler
     * is only rebuilt when onClick's slot reads 32.
     */
    private static final c0_2 onActionClick(a_2 function) {
        function.c();
        return c0_2.a;
    }
}
