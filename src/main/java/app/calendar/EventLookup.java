/*
 * Builds an EventRecord for an integer event id from a fixed switch table, returning null when the
 * id has no entry. Every record is built from four values: the id itself, the matching
 * R.string.event_N resource, a small int from 0 to 7, and a fourth int that is either -1 or
 * another event id. The fourth value is -1 exactly where the third is 0 or 1. Otherwise it names
 * an entry in this same table whose own fourth value is its own id, and that entry's third value
 * matches the caller's. Callers share the single instance and must handle a null result.
 */
package app.calendar;

import calendar.EventRecord;
import nrs.sankarsana.vCal.R;

public final class EventLookup {

    /**
     * Shared entry point. The class holds no fields, so concurrent calls cannot interfere.
     */
    public static final EventLookup instance = new EventLookup();

    /**
     * Private, so instance stays the only object of this type.
     */
    private EventLookup() {}

    /**
     * Each matched call allocates a fresh EventRecord, so two calls with the same id give equal
     * contents but distinct objects, and comparing them with == is false. Unmatched ids return
     * null instead of throwing, which differs from the error-throwing lookups for masa and tithi
     * names.
     */
    public final EventRecord getEvent(int eventId) {
        // Matched ids run from 1 to 216. The values 40 to 42 and 194 to 196 have no case, and
        // neither do 0, negatives, or anything above 216; all of these reach the default.
        switch (eventId) {
            // The first argument repeats the case value and the second is the resource with the
            // same number, so adding an entry means keeping all three in step. For ids 1 to 3 the
            // third value is 0 and the fourth is -1.
            case 1: return new EventRecord(1, R.string.event_1, 0, -1);
            case 2: return new EventRecord(2, R.string.event_2, 0, -1);
            case 3: return new EventRecord(3, R.string.event_3, 0, -1);
            // Ids 4 to 6 are the only entries whose third value is 1. They still carry -1 as the
            // fourth value, the same as the entries with third value 0.
            case 4: return new EventRecord(4, R.string.event_4, 1, -1);
            case 5: return new EventRecord(5, R.string.event_5, 1, -1);
            case 6: return new EventRecord(6, R.string.event_6, 1, -1);
            // Ids 7 to 11 return to third value 0 with fourth value -1.
            case 7: return new EventRecord(7, R.string.event_7, 0, -1);
            case 8: return new EventRecord(8, R.string.event_8, 0, -1);
            case 9: return new EventRecord(9, R.string.event_9, 0, -1);
            case 10: return new EventRecord(10, R.string.event_10, 0, -1);
            case 11: return new EventRecord(11, R.string.event_11, 0, -1);
            // From here on the fourth value is never -1. For 12 to 37 the third value is 2 and
            // each entry points at itself, e.g. id 20 gives fourth value 20.
            case 12: return new EventRecord(12, R.string.event_12, 2, 12);
            case 13: return new EventRecord(13, R.string.event_13, 2, 13);
            case 14: return new EventRecord(14, R.string.event_14, 2, 14);
            case 15: return new EventRecord(15, R.string.event_15, 2, 15);
            case 16: return new EventRecord(16, R.string.event_16, 2, 16);
            case 17: return new EventRecord(17, R.string.event_17, 2, 17);
            case 18: return new EventRecord(18, R.string.event_18, 2, 18);
            case 19: return new EventRecord(19, R.string.event_19, 2, 19);
            case 20: return new EventRecord(20, R.string.event_20, 2, 20);
            case 21: return new EventRecord(21, R.string.event_21, 2, 21);
            case 22: return new EventRecord(22, R.string.event_22, 2, 22);
            case 23: return new EventRecord(23, R.string.event_23, 2, 23);
            case 24: return new EventRecord(24, R.string.event_24, 2, 24);
            case 25: return new EventRecord(25, R.string.event_25, 2, 25);
            case 26: return new EventRecord(26, R.string.event_26, 2, 26);
            case 27: return new EventRecord(27, R.string.event_27, 2, 27);
            case 28: return new EventRecord(28, R.string.event_28, 2, 28);
            case 29: return new EventRecord(29, R.string.event_29, 2, 29);
            case 30: return new EventRecord(30, R.string.event_30, 2, 30);
            case 31: return new EventRecord(31, R.string.event_31, 2, 31);
            case 32: return new EventRecord(32, R.string.event_32, 2, 32);
            case 33: return new EventRecord(33, R.string.event_33, 2, 33);
            case 34: return new EventRecord(34, R.string.event_34, 2, 34);
            case 35: return new EventRecord(35, R.string.event_35, 2, 35);
            case 36: return new EventRecord(36, R.string.event_36, 2, 36);
            case 37: return new EventRecord(37, R.string.event_37, 2, 37);
            // Id 38 points at itself with third value 4, and serves as the target that id 39
            // refers to.
            case 38: return new EventRecord(38, R.string.event_38, 4, 38);
            // First entry whose fourth value names a different id: 39 points back to 38, and 38
            // points at itself, so following the fourth value once always lands on a self-pointing
            // entry.
            case 39: return new EventRecord(39, R.string.event_39, 4, 38);
            // Ids 43 to 52 use third value 3 and each points at itself. Calls for 40, 41 and 42
            // skip past this block and return null.
            case 43: return new EventRecord(43, R.string.event_43, 3, 43);
            case 44: return new EventRecord(44, R.string.event_44, 3, 44);
            case 45: return new EventRecord(45, R.string.event_45, 3, 45);
            case 46: return new EventRecord(46, R.string.event_46, 3, 46);
            case 47: return new EventRecord(47, R.string.event_47, 3, 47);
            case 48: return new EventRecord(48, R.string.event_48, 3, 48);
            case 49: return new EventRecord(49, R.string.event_49, 3, 49);
            case 50: return new EventRecord(50, R.string.event_50, 3, 50);
            case 51: return new EventRecord(51, R.string.event_51, 3, 51);
            case 52: return new EventRecord(52, R.string.event_52, 3, 52);
            // Ids 53 to 57 switch to third value 4 with self references.
            case 53: return new EventRecord(53, R.string.event_53, 4, 53);
            case 54: return new EventRecord(54, R.string.event_54, 4, 54);
            case 55: return new EventRecord(55, R.string.event_55, 4, 55);
            case 56: return new EventRecord(56, R.string.event_56, 4, 56);
            case 57: return new EventRecord(57, R.string.event_57, 4, 57);
            // Id 58 alone keeps third value 3 between runs of 4, so the third value cannot be
            // derived from the id's range.
            case 58: return new EventRecord(58, R.string.event_58, 3, 58);
            case 59: return new EventRecord(59, R.string.event_59, 4, 59);
            case 60: return new EventRecord(60, R.string.event_60, 4, 60);
            case 61: return new EventRecord(61, R.string.event_61, 4, 61);
            case 62: return new EventRecord(62, R.string.event_62, 4, 62);
            case 63: return new EventRecord(63, R.string.event_63, 4, 63);
            case 64: return new EventRecord(64, R.string.event_64, 4, 64);
            case 65: return new EventRecord(65, R.string.event_65, 4, 65);
            case 66: return new EventRecord(66, R.string.event_66, 4, 66);
            case 67: return new EventRecord(67, R.string.event_67, 4, 67);
            case 68: return new EventRecord(68, R.string.event_68, 4, 68);
            // The only forward reference: 69 points to 77, which appears later and points at
            // itself, and both entries use third value 4.
            case 69: return new EventRecord(69, R.string.event_69, 4, 77);
            case 70: return new EventRecord(70, R.string.event_70, 4, 70);
            // 71 shares 70's fourth value, following the pattern where an entry points back one id
            // to its predecessor. The same pattern holds for pairs such as 112 to 111, 117 to 116
            // and 122 to 121.
            case 71: return new EventRecord(71, R.string.event_71, 4, 70);
            case 72: return new EventRecord(72, R.string.event_72, 4, 72);
            case 73: return new EventRecord(73, R.string.event_73, 4, 73);
            case 74: return new EventRecord(74, R.string.event_74, 4, 74);
            case 75: return new EventRecord(75, R.string.event_75, 4, 75);
            case 76: return new EventRecord(76, R.string.event_76, 4, 76);
            case 77: return new EventRecord(77, R.string.event_77, 4, 77);
            case 78: return new EventRecord(78, R.string.event_78, 4, 78);
            case 79: return new EventRecord(79, R.string.event_79, 4, 79);
            case 80: return new EventRecord(80, R.string.event_80, 4, 80);
            case 81: return new EventRecord(81, R.string.event_81, 4, 81);
            case 82: return new EventRecord(82, R.string.event_82, 4, 82);
            case 83: return new EventRecord(83, R.string.event_83, 4, 83);
            case 84: return new EventRecord(84, R.string.event_84, 4, 84);
            case 85: return new EventRecord(85, R.string.event_85, 4, 85);
            case 86: return new EventRecord(86, R.string.event_86, 4, 86);
            case 87: return new EventRecord(87, R.string.event_87, 4, 87);
            case 88: return new EventRecord(88, R.string.event_88, 4, 88);
            case 89: return new EventRecord(89, R.string.event_89, 4, 89);
            case 90: return new EventRecord(90, R.string.event_90, 4, 90);
            case 91: return new EventRecord(91, R.string.event_91, 4, 91);
            case 92: return new EventRecord(92, R.string.event_92, 4, 92);
            case 93: return new EventRecord(93, R.string.event_93, 4, 93);
            case 94: return new EventRecord(94, R.string.event_94, 4, 94);
            case 95: return new EventRecord(95, R.string.event_95, 4, 95);
            case 96: return new EventRecord(96, R.string.event_96, 4, 96);
            // Ids 97 to 104 use third value 3 and form pairs: 98 points to 97, 100 to 99 and 104
            // to 103. Ids 101 and 102 each point at themselves.
            case 97: return new EventRecord(97, R.string.event_97, 3, 97);
            case 98: return new EventRecord(98, R.string.event_98, 3, 97);
            case 99: return new EventRecord(99, R.string.event_99, 3, 99);
            case 100: return new EventRecord(100, R.string.event_100, 3, 99);
            case 101: return new EventRecord(101, R.string.event_101, 3, 101);
            case 102: return new EventRecord(102, R.string.event_102, 3, 102);
            case 103: return new EventRecord(103, R.string.event_103, 3, 103);
            case 104: return new EventRecord(104, R.string.event_104, 3, 103);
            // From 105 to 180 every entry uses third value 4, and each fourth value is either the
            // id itself or the id just before it. The single exception is 126.
            case 105: return new EventRecord(105, R.string.event_105, 4, 105);
            case 106: return new EventRecord(106, R.string.event_106, 4, 106);
            case 107: return new EventRecord(107, R.string.event_107, 4, 107);
            case 108: return new EventRecord(108, R.string.event_108, 4, 108);
            case 109: return new EventRecord(109, R.string.event_109, 4, 109);
            case 110: return new EventRecord(110, R.string.event_110, 4, 110);
            case 111: return new EventRecord(111, R.string.event_111, 4, 111);
            case 112: return new EventRecord(112, R.string.event_112, 4, 111);
            case 113: return new EventRecord(113, R.string.event_113, 4, 113);
            case 114: return new EventRecord(114, R.string.event_114, 4, 114);
            case 115: return new EventRecord(115, R.string.event_115, 4, 115);
            case 116: return new EventRecord(116, R.string.event_116, 4, 116);
            case 117: return new EventRecord(117, R.string.event_117, 4, 116);
            case 118: return new EventRecord(118, R.string.event_118, 4, 118);
            case 119: return new EventRecord(119, R.string.event_119, 4, 119);
            case 120: return new EventRecord(120, R.string.event_120, 4, 120);
            case 121: return new EventRecord(121, R.string.event_121, 4, 121);
            case 122: return new EventRecord(122, R.string.event_122, 4, 121);
            case 123: return new EventRecord(123, R.string.event_123, 4, 123);
            case 124: return new EventRecord(124, R.string.event_124, 4, 123);
            case 125: return new EventRecord(125, R.string.event_125, 4, 125);
            // 126 points far back to 95, which points at itself, rather than to a neighbouring id;
            // code that assumes the target is near its referrer would miss this.
            case 126: return new EventRecord(126, R.string.event_126, 4, 95);
            case 127: return new EventRecord(127, R.string.event_127, 4, 127);
            case 128: return new EventRecord(128, R.string.event_128, 4, 128);
            case 129: return new EventRecord(129, R.string.event_129, 4, 129);
            case 130: return new EventRecord(130, R.string.event_130, 4, 130);
            case 131: return new EventRecord(131, R.string.event_131, 4, 131);
            case 132: return new EventRecord(132, R.string.event_132, 4, 132);
            case 133: return new EventRecord(133, R.string.event_133, 4, 133);
            case 134: return new EventRecord(134, R.string.event_134, 4, 134);
            case 135: return new EventRecord(135, R.string.event_135, 4, 134);
            case 136: return new EventRecord(136, R.string.event_136, 4, 136);
            case 137: return new EventRecord(137, R.string.event_137, 4, 136);
            case 138: return new EventRecord(138, R.string.event_138, 4, 138);
            case 139: return new EventRecord(139, R.string.event_139, 4, 139);
            case 140: return new EventRecord(140, R.string.event_140, 4, 140);
            case 141: return new EventRecord(141, R.string.event_141, 4, 140);
            case 142: return new EventRecord(142, R.string.event_142, 4, 142);
            case 143: return new EventRecord(143, R.string.event_143, 4, 142);
            case 144: return new EventRecord(144, R.string.event_144, 4, 144);
            case 145: return new EventRecord(145, R.string.event_145, 4, 145);
            case 146: return new EventRecord(146, R.string.event_146, 4, 146);
            case 147: return new EventRecord(147, R.string.event_147, 4, 147);
            case 148: return new EventRecord(148, R.string.event_148, 4, 147);
            case 149: return new EventRecord(149, R.string.event_149, 4, 149);
            case 150: return new EventRecord(150, R.string.event_150, 4, 149);
            case 151: return new EventRecord(151, R.string.event_151, 4, 151);
            case 152: return new EventRecord(152, R.string.event_152, 4, 152);
            case 153: return new EventRecord(153, R.string.event_153, 4, 152);
            case 154: return new EventRecord(154, R.string.event_154, 4, 154);
            case 155: return new EventRecord(155, R.string.event_155, 4, 155);
            case 156: return new EventRecord(156, R.string.event_156, 4, 155);
            case 157: return new EventRecord(157, R.string.event_157, 4, 157);
            case 158: return new EventRecord(158, R.string.event_158, 4, 158);
            case 159: return new EventRecord(159, R.string.event_159, 4, 159);
            case 160: return new EventRecord(160, R.string.event_160, 4, 160);
            case 161: return new EventRecord(161, R.string.event_161, 4, 160);
            case 162: return new EventRecord(162, R.string.event_162, 4, 162);
            case 163: return new EventRecord(163, R.string.event_163, 4, 163);
            case 164: return new EventRecord(164, R.string.event_164, 4, 163);
            case 165: return new EventRecord(165, R.string.event_165, 4, 165);
            case 166: return new EventRecord(166, R.string.event_166, 4, 166);
            case 167: return new EventRecord(167, R.string.event_167, 4, 167);
            case 168: return new EventRecord(168, R.string.event_168, 4, 167);
            case 169: return new EventRecord(169, R.string.event_169, 4, 169);
            case 170: return new EventRecord(170, R.string.event_170, 4, 170);
            case 171: return new EventRecord(171, R.string.event_171, 4, 170);
            case 172: return new EventRecord(172, R.string.event_172, 4, 172);
            case 173: return new EventRecord(173, R.string.event_173, 4, 173);
            case 174: return new EventRecord(174, R.string.event_174, 4, 174);
            case 175: return new EventRecord(175, R.string.event_175, 4, 175);
            case 176: return new EventRecord(176, R.string.event_176, 4, 175);
            case 177: return new EventRecord(177, R.string.event_177, 4, 177);
            case 178: return new EventRecord(178, R.string.event_178, 4, 178);
            case 179: return new EventRecord(179, R.string.event_179, 4, 179);
            case 180: return new EventRecord(180, R.string.event_180, 4, 180);
            // Ids 181 to 185 are the only entries with third value 5, and each points at itself.
            case 181: return new EventRecord(181, R.string.event_181, 5, 181);
            case 182: return new EventRecord(182, R.string.event_182, 5, 182);
            case 183: return new EventRecord(183, R.string.event_183, 5, 183);
            case 184: return new EventRecord(184, R.string.event_184, 5, 184);
            case 185: return new EventRecord(185, R.string.event_185, 5, 185);
            // Ids 186 to 193 use third value 6. All point at themselves except 193, which points
            // to 192.
            case 186: return new EventRecord(186, R.string.event_186, 6, 186);
            case 187: return new EventRecord(187, R.string.event_187, 6, 187);
            case 188: return new EventRecord(188, R.string.event_188, 6, 188);
            case 189: return new EventRecord(189, R.string.event_189, 6, 189);
            case 190: return new EventRecord(190, R.string.event_190, 6, 190);
            case 191: return new EventRecord(191, R.string.event_191, 6, 191);
            case 192: return new EventRecord(192, R.string.event_192, 6, 192);
            case 193: return new EventRecord(193, R.string.event_193, 6, 192);
            // Ids 194 to 196 have no case and return null. Ids 197 to 204 use third value 7 in
            // pairs whose second member points to the first, e.g. 198 to 197 and 204 to 203.
            case 197: return new EventRecord(197, R.string.event_197, 7, 197);
            case 198: return new EventRecord(198, R.string.event_198, 7, 197);
            case 199: return new EventRecord(199, R.string.event_199, 7, 199);
            case 200: return new EventRecord(200, R.string.event_200, 7, 199);
            case 201: return new EventRecord(201, R.string.event_201, 7, 201);
            case 202: return new EventRecord(202, R.string.event_202, 7, 201);
            case 203: return new EventRecord(203, R.string.event_203, 7, 203);
            case 204: return new EventRecord(204, R.string.event_204, 7, 203);
            // Ids 205 to 215 go back to third value 0 with -1, the same shape as ids 1 to 3 and 7
            // to 11.
            case 205: return new EventRecord(205, R.string.event_205, 0, -1);
            case 206: return new EventRecord(206, R.string.event_206, 0, -1);
            case 207: return new EventRecord(207, R.string.event_207, 0, -1);
            case 208: return new EventRecord(208, R.string.event_208, 0, -1);
            case 209: return new EventRecord(209, R.string.event_209, 0, -1);
            case 210: return new EventRecord(210, R.string.event_210, 0, -1);
            case 211: return new EventRecord(211, R.string.event_211, 0, -1);
            case 212: return new EventRecord(212, R.string.event_212, 0, -1);
            case 213: return new EventRecord(213, R.string.event_213, 0, -1);
            case 214: return new EventRecord(214, R.string.event_214, 0, -1);
            case 215: return new EventRecord(215, R.string.event_215, 0, -1);
            // The highest matched id and the only one after 204 with a real fourth value: third
            // value 4, pointing at itself.
            case 216: return new EventRecord(216, R.string.event_216, 4, 216);
            // Reached for any id without a case, e.g. 0, 40, 195, 217 or a negative number, so
            // callers must check for null before using the record.
            default: return null;
        }
    }
}
