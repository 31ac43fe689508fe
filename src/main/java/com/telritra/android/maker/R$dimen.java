/*
 * Declares 828 int constants in the form of an Android resource ID table for dimension entries,
 * with one public static final field per key and no methods or mutable state. The fields do not
 * call each other, share nothing at run time and need no call order; each is read on its own as a
 * static constant. The numbers are lookup keys, not measurements: dp_15 holds 2131165730, not 15.
 * The values form one unbroken run from 2131165184 to 2131166011, rising by exactly one per field.
 * Field order follows the names compared as strings character by character, so every name that
 * starts with an uppercase letter comes before every name that starts with a lowercase one.
 */
package com.telritra.android.maker;

/**
 * Final, with only static members and a private constructor, so the class works as a namespace and
 * is never subclassed or instantiated. Each field is a static final int set from a literal, which
 * makes it a compile-time constant. Java copies such a value into every class that reads it, so a
 * class compiled against an older value keeps that old number until it is recompiled too. Being
 * constant expressions, the fields can also serve as case labels in a switch statement, and no two
 * of them collide there.
 */
public final class R$dimen {
    /**
     * Index zero of the run and its base value. The constant at zero-based position k holds
     * 2131165184 + k, and the last one, at k = 827, holds 2131166011. The digits in a name never
     * give its value: F110 holds 2131165184, not 110. Any int in the closed range 2131165184 to
     * 2131166011 therefore matches exactly one field here, and any int outside that range matches
     * none.
     */
    public static final int F110 = 2131165184;


    /**
     * F13 follows F110 even though 13 is less than 110, because names are ordered as strings and
     * not as numbers. After the shared "F1", the next characters are '1' in F110 and '3' in F13,
     * and '1' sorts first. F13 is at index 1, so its value is 2131165184 + 1 = 2131165185.
     */
    public static final int F13 = 2131165185;


    public static final int F15 = 2131165186;


    /**
     * Here the string order happens to match numeric order, since F15, F16 and F17 differ only in
     * their last character. Their values climb by one per name regardless of the size of the digit
     * gap between names.
     */
    public static final int F16 = 2131165187;


    public static final int F17 = 2131165188;


    public static final int F18 = 2131165189;


    public static final int F20 = 2131165190;


    public static final int F22 = 2131165191;


    public static final int F23 = 2131165192;


    public static final int F24 = 2131165193;


    public static final int F27 = 2131165194;


    public static final int F28 = 2131165195;


    /**
     * The names skip from F28 to F30 with no F29, yet the values stay contiguous: 2131165195 is
     * followed directly by 2131165196. A gap in the name digits leaves no hole in the numbers, so
     * no value can be inferred from a name.
     */
    public static final int F30 = 2131165196;


    public static final int F32 = 2131165197;


    public static final int F34 = 2131165198;


    public static final int F35 = 2131165199;


    public static final int F36 = 2131165200;


    public static final int F38 = 2131165201;


    public static final int F39 = 2131165202;


    public static final int F40 = 2131165203;


    public static final int F42 = 2131165204;


    public static final int F44 = 2131165205;


    public static final int F45 = 2131165206;


    public static final int F46 = 2131165207;


    public static final int F48 = 2131165208;


    public static final int F52 = 2131165209;


    public static final int F62 = 2131165210;


    public static final int F66 = 2131165211;


    public static final int F68 = 2131165212;


    public static final int F72 = 2131165213;


    public static final int F76 = 2131165214;


    public static final int F78 = 2131165215;


    public static final int F80 = 2131165216;


    /**
     * Last of the 34 names that start with 'F', at index 33 with value 2131165184 + 33 =
     * 2131165217. The next block starts with 'M', which sorts after 'F', so the F block ends here.
     */
    public static final int F82 = 2131165217;


    /**
     * Index 34, matching the 34 F-led fields before it: 2131165184 + 34 = 2131165218. The M block
     * it opens holds 354 fields and runs through M99 at 2131165571.
     */
    public static final int M0 = 2131165218;


    public static final int M010 = 2131165219;


    /**
     * M0100 falls between M010 and M011. A name that is a prefix of a longer name sorts first, so
     * M010 precedes M0100. M0100 then precedes M011 because the fourth character decides, with '0'
     * before '1'. The three values are 2131165219, 2131165220 and 2131165221, in that order.
     */
    public static final int M0100 = 2131165220;


    public static final int M011 = 2131165221;


    public static final int M012 = 2131165222;


    /**
     * M0125 and M0126 follow M012 under the prefix rule, then M0137 comes after them because its
     * fourth character '3' beats '2'. Length never overrides an earlier differing character.
     */
    public static final int M0125 = 2131165223;


    public static final int M0126 = 2131165224;


    public static final int M0137 = 2131165225;


    public static final int M014 = 2131165226;


    public static final int M0140 = 2131165227;


    public static final int M015 = 2131165228;


    public static final int M016 = 2131165229;


    public static final int M0166 = 2131165230;


    public static final int M0176 = 2131165231;


    public static final int M018 = 2131165232;


    public static final int M0186 = 2131165233;


    public static final int M0187 = 2131165234;


    /**
     * M02 comes after M0187, even though M02 is the shorter name, because the third character
     * decides and '2' sorts after '1'. Its index is 51, so its value is 2131165184 + 51 =
     * 2131165235.
     */
    public static final int M02 = 2131165235;


    public static final int M020 = 2131165236;


    public static final int M0216 = 2131165237;


    public static final int M0226 = 2131165238;


    public static final int M023 = 2131165239;


    public static final int M024 = 2131165240;


    public static final int M025 = 2131165241;


    public static final int M026 = 2131165242;


    public static final int M0266 = 2131165243;


    public static final int M028 = 2131165244;


    public static final int M029 = 2131165245;


    public static final int M03 = 2131165246;


    public static final int M030 = 2131165247;


    public static final int M032 = 2131165248;


    public static final int M038 = 2131165249;


    /**
     * There are no M04-led names, so M038 at 2131165249 is followed directly by M050 at
     * 2131165250. Values advance by one per field present, not per step in the name digits.
     */
    public static final int M050 = 2131165250;


    public static final int M051 = 2131165251;


    public static final int M052 = 2131165252;


    public static final int M053 = 2131165253;


    public static final int M054 = 2131165254;


    public static final int M0550 = 2131165255;


    public static final int M056 = 2131165256;


    public static final int M058 = 2131165257;


    public static final int M06 = 2131165258;


    public static final int M08 = 2131165259;


    public static final int M090 = 2131165260;


    /**
     * M1 is the first name led by "M1", and every "M0"-led name has already appeared, ending with
     * M090. Its index is 77, so its value is 2131165184 + 77 = 2131165261. That means 43 fields,
     * indices 34 through 76, start with "M0".
     */
    public static final int M1 = 2131165261;


    public static final int M10 = 2131165262;


    public static final int M100 = 2131165263;


    /**
     * M1000 sits right after M100 and right before M102. M100 is a prefix of M1000 and sorts
     * first, and at the fifth character '0' in M1000 beats '2' in M102. The values are 2131165263,
     * 2131165264 and 2131165265, so a larger-looking name can hold the smaller key.
     */
    public static final int M1000 = 2131165264;


    public static final int M102 = 2131165265;


    public static final int M103 = 2131165266;


    public static final int M1034 = 2131165267;


    public static final int M104 = 2131165268;


    public static final int M105 = 2131165269;


    public static final int M106 = 2131165270;


    public static final int M1065 = 2131165271;


    public static final int M107 = 2131165272;


    public static final int M108 = 2131165273;


    public static final int M1080 = 2131165274;


    public static final int M11 = 2131165275;


    public static final int M110 = 2131165276;


    public static final int M111 = 2131165277;


    public static final int M112 = 2131165278;


    public static final int M1136 = 2131165279;


    public static final int M114 = 2131165280;


    public static final int M115 = 2131165281;


    public static final int M116 = 2131165282;


    public static final int M1177 = 2131165283;


    public static final int M119 = 2131165284;


    public static final int M12 = 2131165285;


    public static final int M120 = 2131165286;


    /**
     * M1200 falls between M120 and M124 for the same prefix-then-character reason, with values
     * 2131165286, 2131165287 and 2131165288.
     */
    public static final int M1200 = 2131165287;


    public static final int M124 = 2131165288;


    public static final int M125 = 2131165289;


    public static final int M126 = 2131165290;


    public static final int M127 = 2131165291;


    public static final int M1274 = 2131165292;


    public static final int M13 = 2131165293;


    public static final int M130 = 2131165294;


    public static final int M132 = 2131165295;


    public static final int M133 = 2131165296;


    public static final int M134 = 2131165297;


    public static final int M1342 = 2131165298;


    public static final int M135 = 2131165299;


    public static final int M136 = 2131165300;


    public static final int M138 = 2131165301;


    public static final int M1388 = 2131165302;


    public static final int M14 = 2131165303;


    public static final int M140 = 2131165304;


    public static final int M142 = 2131165305;


    public static final int M146 = 2131165306;


    public static final int M148 = 2131165307;


    public static final int M15 = 2131165308;


    public static final int M150 = 2131165309;


    public static final int M151 = 2131165310;


    public static final int M152 = 2131165311;


    public static final int M156 = 2131165312;


    public static final int M157 = 2131165313;


    public static final int M158 = 2131165314;


    public static final int M16 = 2131165315;


    public static final int M160 = 2131165316;


    public static final int M1600 = 2131165317;


    public static final int M162 = 2131165318;


    public static final int M1620 = 2131165319;


    public static final int M168 = 2131165320;


    public static final int M17 = 2131165321;


    public static final int M170 = 2131165322;


    public static final int M171 = 2131165323;


    public static final int M172 = 2131165324;


    public static final int M173 = 2131165325;


    public static final int M174 = 2131165326;


    public static final int M176 = 2131165327;


    public static final int M177 = 2131165328;


    public static final int M18 = 2131165329;


    public static final int M180 = 2131165330;


    public static final int M182 = 2131165331;


    public static final int M1850 = 2131165332;


    public static final int M186 = 2131165333;


    public static final int M188 = 2131165334;


    public static final int M19 = 2131165335;


    public static final int M190 = 2131165336;


    public static final int M192 = 2131165337;


    public static final int M194 = 2131165338;


    public static final int M195 = 2131165339;


    public static final int M196 = 2131165340;


    public static final int M198 = 2131165341;


    /**
     * M2 follows M198 and starts the "M2"-led names at index 158, with value 2131165342. Since M1
     * was at index 77, 81 fields start with "M1".
     */
    public static final int M2 = 2131165342;


    public static final int M20 = 2131165343;


    public static final int M200 = 2131165344;


    public static final int M203 = 2131165345;


    public static final int M208 = 2131165346;


    public static final int M21 = 2131165347;


    public static final int M210 = 2131165348;


    public static final int M211 = 2131165349;


    public static final int M212 = 2131165350;


    public static final int M213 = 2131165351;


    public static final int M214 = 2131165352;


    public static final int M218 = 2131165353;


    public static final int M22 = 2131165354;


    public static final int M220 = 2131165355;


    public static final int M222 = 2131165356;


    public static final int M224 = 2131165357;


    public static final int M226 = 2131165358;


    public static final int M229 = 2131165359;


    public static final int M23 = 2131165360;


    public static final int M230 = 2131165361;


    public static final int M232 = 2131165362;


    public static final int M233 = 2131165363;


    public static final int M235 = 2131165364;


    public static final int M236 = 2131165365;


    public static final int M24 = 2131165366;


    public static final int M240 = 2131165367;


    public static final int M242 = 2131165368;


    public static final int M243 = 2131165369;


    public static final int M249 = 2131165370;


    public static final int M25 = 2131165371;


    public static final int M250 = 2131165372;


    public static final int M252 = 2131165373;


    public static final int M256 = 2131165374;


    public static final int M26 = 2131165375;


    public static final int M260 = 2131165376;


    public static final int M262 = 2131165377;


    public static final int M265 = 2131165378;


    public static final int M266 = 2131165379;


    public static final int M27 = 2131165380;


    public static final int M270 = 2131165381;


    public static final int M272 = 2131165382;


    public static final int M276 = 2131165383;


    public static final int M28 = 2131165384;


    public static final int M280 = 2131165385;


    public static final int M282 = 2131165386;


    public static final int M283 = 2131165387;


    public static final int M284 = 2131165388;


    public static final int M288 = 2131165389;


    public static final int M29 = 2131165390;


    public static final int M290 = 2131165391;


    public static final int M291 = 2131165392;


    public static final int M294 = 2131165393;


    public static final int M299 = 2131165394;


    /**
     * M3 opens the "M3"-led names at index 211 (2131165395 − 2131165184). With M2 at index 158, 53
     * fields start with "M2".
     */
    public static final int M3 = 2131165395;


    public static final int M30 = 2131165396;


    public static final int M300 = 2131165397;


    public static final int M301 = 2131165398;


    public static final int M302 = 2131165399;


    public static final int M304 = 2131165400;


    public static final int M308 = 2131165401;


    public static final int M31 = 2131165402;


    public static final int M312 = 2131165403;


    public static final int M314 = 2131165404;


    public static final int M316 = 2131165405;


    public static final int M32 = 2131165406;


    public static final int M320 = 2131165407;


    public static final int M326 = 2131165408;


    public static final int M33 = 2131165409;


    public static final int M336 = 2131165410;


    public static final int M34 = 2131165411;


    public static final int M340 = 2131165412;


    public static final int M341 = 2131165413;


    public static final int M345 = 2131165414;


    public static final int M347 = 2131165415;


    public static final int M35 = 2131165416;


    public static final int M350 = 2131165417;


    public static final int M352 = 2131165418;


    public static final int M36 = 2131165419;


    public static final int M360 = 2131165420;


    public static final int M362 = 2131165421;


    public static final int M363 = 2131165422;


    public static final int M365 = 2131165423;


    public static final int M366 = 2131165424;


    public static final int M368 = 2131165425;


    public static final int M369 = 2131165426;


    public static final int M37 = 2131165427;


    public static final int M375 = 2131165428;


    public static final int M376 = 2131165429;


    public static final int M378 = 2131165430;


    public static final int M379 = 2131165431;


    public static final int M38 = 2131165432;


    public static final int M380 = 2131165433;


    public static final int M382 = 2131165434;


    public static final int M384 = 2131165435;


    public static final int M388 = 2131165436;


    public static final int M39 = 2131165437;


    public static final int M392 = 2131165438;


    public static final int M397 = 2131165439;


    public static final int M398 = 2131165440;


    /**
     * M4 is at index 257, value 2131165441, so 46 fields start with "M3". The same arithmetic
     * gives the index of any field: subtract 2131165184 from its value.
     */
    public static final int M4 = 2131165441;


    public static final int M40 = 2131165442;


    public static final int M400 = 2131165443;


    public static final int M408 = 2131165444;


    public static final int M41 = 2131165445;


    public static final int M412 = 2131165446;


    public static final int M415 = 2131165447;


    public static final int M416 = 2131165448;


    public static final int M418 = 2131165449;


    public static final int M42 = 2131165450;


    public static final int M420 = 2131165451;


    public static final int M426 = 2131165452;


    public static final int M428 = 2131165453;


    public static final int M43 = 2131165454;


    public static final int M432 = 2131165455;


    public static final int M44 = 2131165456;


    public static final int M440 = 2131165457;


    public static final int M444 = 2131165458;


    public static final int M447 = 2131165459;


    public static final int M45 = 2131165460;


    public static final int M450 = 2131165461;


    public static final int M457 = 2131165462;


    public static final int M46 = 2131165463;


    public static final int M460 = 2131165464;


    public static final int M462 = 2131165465;


    public static final int M463 = 2131165466;


    public static final int M47 = 2131165467;


    public static final int M475 = 2131165468;


    public static final int M48 = 2131165469;


    public static final int M480 = 2131165470;


    public static final int M492 = 2131165471;


    /**
     * M5 is at index 288, value 2131165472, which leaves 31 "M4"-led fields before it. M50, M500
     * and M502 follow under the prefix rule.
     */
    public static final int M5 = 2131165472;


    public static final int M50 = 2131165473;


    public static final int M500 = 2131165474;


    public static final int M502 = 2131165475;


    public static final int M505 = 2131165476;


    public static final int M506 = 2131165477;


    public static final int M51 = 2131165478;


    public static final int M514 = 2131165479;


    public static final int M518 = 2131165480;


    public static final int M52 = 2131165481;


    public static final int M528 = 2131165482;


    public static final int M53 = 2131165483;


    public static final int M530 = 2131165484;


    public static final int M54 = 2131165485;


    public static final int M540 = 2131165486;


    public static final int M542 = 2131165487;


    public static final int M548 = 2131165488;


    public static final int M55 = 2131165489;


    public static final int M550 = 2131165490;


    public static final int M56 = 2131165491;


    public static final int M560 = 2131165492;


    public static final int M568 = 2131165493;


    public static final int M57 = 2131165494;


    public static final int M576 = 2131165495;


    public static final int M58 = 2131165496;


    public static final int M580 = 2131165497;


    public static final int M59 = 2131165498;


    /**
     * M6 is at index 315, value 2131165499, after 27 "M5"-led fields.
     */
    public static final int M6 = 2131165499;


    public static final int M60 = 2131165500;


    public static final int M600 = 2131165501;


    public static final int M602 = 2131165502;


    public static final int M615 = 2131165503;


    public static final int M62 = 2131165504;


    public static final int M628 = 2131165505;


    public static final int M63 = 2131165506;


    public static final int M630 = 2131165507;


    public static final int M638 = 2131165508;


    public static final int M64 = 2131165509;


    public static final int M642 = 2131165510;


    public static final int M65 = 2131165511;


    public static final int M650 = 2131165512;


    public static final int M653 = 2131165513;


    public static final int M66 = 2131165514;


    public static final int M660 = 2131165515;


    public static final int M661 = 2131165516;


    public static final int M665 = 2131165517;


    public static final int M67 = 2131165518;


    public static final int M676 = 2131165519;


    public static final int M678 = 2131165520;


    public static final int M68 = 2131165521;


    public static final int M680 = 2131165522;


    public static final int M69 = 2131165523;


    public static final int M693 = 2131165524;


    public static final int M698 = 2131165525;


    /**
     * M7 is at index 342, value 2131165526. M8 follows at index 357 and M9 at index 375, so the
     * "M7" and "M8" groups hold 15 and 18 fields.
     */
    public static final int M7 = 2131165526;


    public static final int M70 = 2131165527;


    public static final int M700 = 2131165528;


    public static final int M71 = 2131165529;


    public static final int M719 = 2131165530;


    public static final int M723 = 2131165531;


    public static final int M73 = 2131165532;


    public static final int M74 = 2131165533;


    public static final int M747 = 2131165534;


    public static final int M75 = 2131165535;


    public static final int M750 = 2131165536;


    public static final int M78 = 2131165537;


    public static final int M781 = 2131165538;


    public static final int M785 = 2131165539;


    public static final int M791 = 2131165540;


    public static final int M8 = 2131165541;


    public static final int M80 = 2131165542;


    public static final int M800 = 2131165543;


    public static final int M808 = 2131165544;


    public static final int M81 = 2131165545;


    public static final int M82 = 2131165546;


    public static final int M827 = 2131165547;


    public static final int M828 = 2131165548;


    public static final int M83 = 2131165549;


    public static final int M833 = 2131165550;


    public static final int M835 = 2131165551;


    public static final int M84 = 2131165552;


    public static final int M844 = 2131165553;


    public static final int M85 = 2131165554;


    public static final int M86 = 2131165555;


    public static final int M87 = 2131165556;


    public static final int M88 = 2131165557;


    public static final int M89 = 2131165558;


    public static final int M9 = 2131165559;


    public static final int M90 = 2131165560;


    public static final int M900 = 2131165561;


    public static final int M909 = 2131165562;


    public static final int M92 = 2131165563;


    public static final int M930 = 2131165564;


    public static final int M95 = 2131165565;


    public static final int M950 = 2131165566;


    public static final int M96 = 2131165567;


    public static final int M965 = 2131165568;


    public static final int M97 = 2131165569;


    public static final int M98 = 2131165570;


    /**
     * Last M-led field, at index 387 with value 2131165571. Together with the 34 F-led fields, it
     * closes the 388 constants whose names begin with an uppercase letter. Everything after this
     * starts lowercase.
     */
    public static final int M99 = 2131165571;


    /**
     * First lowercase-led name, at index 388 with value 2131165572. Lowercase letters have higher
     * character codes than uppercase ones, so in plain string order all of them sort after the F
     * and M names. The abc_ group that starts here runs for 81 fields.
     */
    public static final int abc_action_bar_content_inset_material = 2131165572;


    public static final int abc_action_bar_content_inset_with_nav = 2131165573;


    public static final int abc_action_bar_default_height_material = 2131165574;


    public static final int abc_action_bar_default_padding_end_material = 2131165575;


    public static final int abc_action_bar_default_padding_start_material = 2131165576;


    public static final int abc_action_bar_elevation_material = 2131165577;


    public static final int abc_action_bar_icon_vertical_padding_material = 2131165578;


    public static final int abc_action_bar_overflow_padding_end_material = 2131165579;


    public static final int abc_action_bar_overflow_padding_start_material = 2131165580;


    public static final int abc_action_bar_stacked_max_height = 2131165581;


    public static final int abc_action_bar_stacked_tab_max_width = 2131165582;


    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165583;


    public static final int abc_action_bar_subtitle_top_margin_material = 2131165584;


    public static final int abc_action_button_min_height_material = 2131165585;


    public static final int abc_action_button_min_width_material = 2131165586;


    public static final int abc_action_button_min_width_overflow_material = 2131165587;


    public static final int abc_alert_dialog_button_bar_height = 2131165588;


    public static final int abc_alert_dialog_button_dimen = 2131165589;


    public static final int abc_button_inset_horizontal_material = 2131165590;


    public static final int abc_button_inset_vertical_material = 2131165591;


    public static final int abc_button_padding_horizontal_material = 2131165592;


    public static final int abc_button_padding_vertical_material = 2131165593;


    public static final int abc_cascading_menus_min_smallest_width = 2131165594;


    /**
     * Inside a name, uppercase letters matter only when every earlier character ties. Here
     * "abc_con" is shared with the next name, and 'f' beats 't', so the capital D later in the
     * name never takes part in the comparison.
     */
    public static final int abc_config_prefDialogWidth = 2131165595;


    public static final int abc_control_corner_material = 2131165596;


    public static final int abc_control_inset_material = 2131165597;


    public static final int abc_control_padding_material = 2131165598;


    public static final int abc_dialog_corner_radius_material = 2131165599;


    public static final int abc_dialog_fixed_height_major = 2131165600;


    public static final int abc_dialog_fixed_height_minor = 2131165601;


    public static final int abc_dialog_fixed_width_major = 2131165602;


    public static final int abc_dialog_fixed_width_minor = 2131165603;


    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165604;


    public static final int abc_dialog_list_padding_top_no_title = 2131165605;


    public static final int abc_dialog_min_width_major = 2131165606;


    public static final int abc_dialog_min_width_minor = 2131165607;


    public static final int abc_dialog_padding_material = 2131165608;


    public static final int abc_dialog_padding_top_material = 2131165609;


    public static final int abc_dialog_title_divider_material = 2131165610;


    public static final int abc_disabled_alpha_material_dark = 2131165611;


    public static final int abc_disabled_alpha_material_light = 2131165612;


    public static final int abc_dropdownitem_icon_width = 2131165613;


    public static final int abc_dropdownitem_text_padding_left = 2131165614;


    public static final int abc_dropdownitem_text_padding_right = 2131165615;


    public static final int abc_edit_text_inset_bottom_material = 2131165616;


    public static final int abc_edit_text_inset_horizontal_material = 2131165617;


    public static final int abc_edit_text_inset_top_material = 2131165618;


    public static final int abc_floating_window_z = 2131165619;


    public static final int abc_list_item_height_large_material = 2131165620;


    public static final int abc_list_item_height_material = 2131165621;


    public static final int abc_list_item_height_small_material = 2131165622;


    public static final int abc_list_item_padding_horizontal_material = 2131165623;


    public static final int abc_panel_menu_list_width = 2131165624;


    public static final int abc_progress_bar_height_material = 2131165625;


    public static final int abc_search_view_preferred_height = 2131165626;


    public static final int abc_search_view_preferred_width = 2131165627;


    public static final int abc_seekbar_track_background_height_material = 2131165628;


    public static final int abc_seekbar_track_progress_height_material = 2131165629;


    public static final int abc_select_dialog_padding_start_material = 2131165630;


    public static final int abc_star_big = 2131165631;


    public static final int abc_star_medium = 2131165632;


    public static final int abc_star_small = 2131165633;


    public static final int abc_switch_padding = 2131165634;


    public static final int abc_text_size_body_1_material = 2131165635;


    public static final int abc_text_size_body_2_material = 2131165636;


    public static final int abc_text_size_button_material = 2131165637;


    public static final int abc_text_size_caption_material = 2131165638;


    public static final int abc_text_size_display_1_material = 2131165639;


    public static final int abc_text_size_display_2_material = 2131165640;


    public static final int abc_text_size_display_3_material = 2131165641;


    public static final int abc_text_size_display_4_material = 2131165642;


    public static final int abc_text_size_headline_material = 2131165643;


    public static final int abc_text_size_large_material = 2131165644;


    public static final int abc_text_size_medium_material = 2131165645;


    public static final int abc_text_size_menu_header_material = 2131165646;


    public static final int abc_text_size_menu_material = 2131165647;


    public static final int abc_text_size_small_material = 2131165648;


    public static final int abc_text_size_subhead_material = 2131165649;


    public static final int abc_text_size_subtitle_material_toolbar = 2131165650;


    public static final int abc_text_size_title_material = 2131165651;


    /**
     * Last of the 81 abc_ fields, at index 468 with value 2131165652.
     */
    public static final int abc_text_size_title_material_toolbar = 2131165652;


    /**
     * action_bar_size follows every abc_ name because the second character decides, 'b' before
     * 'c'. Its index is 469, value 2131165653.
     */
    public static final int action_bar_size = 2131165653;


    public static final int activity_horizontal_margin = 2131165654;


    public static final int activity_vertical_margin = 2131165655;


    public static final int appcompat_dialog_background_inset = 2131165656;


    public static final int bar_length = 2131165657;


    public static final int bar_pointer_halo_radius = 2131165658;


    public static final int bar_pointer_radius = 2131165659;


    public static final int bar_thickness = 2131165660;


    public static final int border_thickness = 2131165661;


    public static final int cardview_compat_inset_shadow = 2131165662;


    public static final int cardview_default_elevation = 2131165663;


    public static final int cardview_default_radius = 2131165664;


    /**
     * color_ names precede compat_ names because "co" ties and then 'l' sorts before 'm'. The
     * grouping by leading text comes purely from string order.
     */
    public static final int color_center_halo_radius = 2131165665;


    public static final int color_center_radius = 2131165666;


    public static final int color_pointer_halo_radius = 2131165667;


    public static final int color_pointer_radius = 2131165668;


    public static final int color_wheel_radius = 2131165669;


    public static final int color_wheel_thickness = 2131165670;


    public static final int compat_button_inset_horizontal_material = 2131165671;


    public static final int compat_button_inset_vertical_material = 2131165672;


    public static final int compat_button_padding_horizontal_material = 2131165673;


    public static final int compat_button_padding_vertical_material = 2131165674;


    public static final int compat_control_corner_material = 2131165675;


    public static final int compat_notification_large_icon_max_height = 2131165676;


    public static final int compat_notification_large_icon_max_width = 2131165677;


    public static final int corner_length = 2131165678;


    public static final int corner_thickness = 2131165679;


    public static final int default_dimension = 2131165680;


    /**
     * Opens the design_ group of 46 fields, which runs through
     * design_textinput_caption_translate_y at 2131165726.
     */
    public static final int design_appbar_elevation = 2131165681;


    public static final int design_bottom_navigation_active_item_max_width = 2131165682;


    public static final int design_bottom_navigation_active_item_min_width = 2131165683;


    public static final int design_bottom_navigation_active_text_size = 2131165684;


    public static final int design_bottom_navigation_elevation = 2131165685;


    public static final int design_bottom_navigation_height = 2131165686;


    public static final int design_bottom_navigation_icon_size = 2131165687;


    public static final int design_bottom_navigation_item_max_width = 2131165688;


    public static final int design_bottom_navigation_item_min_width = 2131165689;


    public static final int design_bottom_navigation_margin = 2131165690;


    public static final int design_bottom_navigation_shadow_height = 2131165691;


    public static final int design_bottom_navigation_text_size = 2131165692;


    public static final int design_bottom_sheet_elevation = 2131165693;


    public static final int design_bottom_sheet_modal_elevation = 2131165694;


    public static final int design_bottom_sheet_peek_height_min = 2131165695;


    public static final int design_fab_border_width = 2131165696;


    public static final int design_fab_elevation = 2131165697;


    public static final int design_fab_image_size = 2131165698;


    public static final int design_fab_size_mini = 2131165699;


    public static final int design_fab_size_normal = 2131165700;


    public static final int design_fab_translation_z_hovered_focused = 2131165701;


    public static final int design_fab_translation_z_pressed = 2131165702;


    public static final int design_navigation_elevation = 2131165703;


    public static final int design_navigation_icon_padding = 2131165704;


    public static final int design_navigation_icon_size = 2131165705;


    public static final int design_navigation_item_horizontal_padding = 2131165706;


    public static final int design_navigation_item_icon_padding = 2131165707;


    public static final int design_navigation_max_width = 2131165708;


    public static final int design_navigation_padding_bottom = 2131165709;


    public static final int design_navigation_separator_vertical_padding = 2131165710;


    public static final int design_snackbar_action_inline_max_width = 2131165711;


    public static final int design_snackbar_action_text_color_alpha = 2131165712;


    public static final int design_snackbar_background_corner_radius = 2131165713;


    public static final int design_snackbar_elevation = 2131165714;


    public static final int design_snackbar_extra_spacing_horizontal = 2131165715;


    public static final int design_snackbar_max_width = 2131165716;


    public static final int design_snackbar_min_width = 2131165717;


    public static final int design_snackbar_padding_horizontal = 2131165718;


    public static final int design_snackbar_padding_vertical = 2131165719;


    /**
     * Sorts directly after design_snackbar_padding_vertical because that name is a prefix of this
     * one. The neighbours hold 2131165719 and 2131165720. Any new name added with the same stem
     * would follow the same prefix rule.
     */
    public static final int design_snackbar_padding_vertical_2lines = 2131165720;


    public static final int design_snackbar_text_size = 2131165721;


    public static final int design_tab_max_width = 2131165722;


    public static final int design_tab_scrollable_min_width = 2131165723;


    public static final int design_tab_text_size = 2131165724;


    public static final int design_tab_text_size_2line = 2131165725;


    public static final int design_textinput_caption_translate_y = 2131165726;


    public static final int disabled_alpha_material_dark = 2131165727;


    public static final int disabled_alpha_material_light = 2131165728;


    /**
     * The dp_ trio is ordered dp_0, dp_15, dp_5, not numerically. After "dp_", '0' sorts before
     * '1', and '1' sorts before '5'. The values are 2131165729, 2131165730 and 2131165731, so
     * dp_15 holds the middle key and not the number 15.
     */
    public static final int dp_0 = 2131165729;


    public static final int dp_15 = 2131165730;


    public static final int dp_5 = 2131165731;


    public static final int exo_media_button_height = 2131165732;


    public static final int exo_media_button_width = 2131165733;


    public static final int fastscroll_default_thickness = 2131165734;


    public static final int fastscroll_margin = 2131165735;


    public static final int fastscroll_minimum_range = 2131165736;


    public static final int font_size_12sp = 2131165737;


    public static final int font_size_14sp = 2131165738;


    public static final int font_size_16sp = 2131165739;


    public static final int font_size_18sp = 2131165740;


    public static final int font_size_20sp = 2131165741;


    public static final int font_size_23sp = 2131165742;


    public static final int font_size_24sp = 2131165743;


    public static final int font_size_26sp = 2131165744;


    public static final int font_size_28sp = 2131165745;


    public static final int font_size_32sp = 2131165746;


    public static final int font_size_36sp = 2131165747;


    public static final int font_size_48sp = 2131165748;


    /**
     * font_size_8sp comes last among the font_size_ names, after font_size_48sp, because '8' sorts
     * after '4' at the first differing character. Its value is 2131165749, one above
     * font_size_48sp at 2131165748.
     */
    public static final int font_size_8sp = 2131165749;


    public static final int gif_play_mode_dialog_height = 2131165750;


    public static final int gif_play_mode_dialog_width = 2131165751;


    /**
     * guidebarHeight precedes guideline_thickness because "guide" ties and then 'b' beats 'l'. Its
     * capital H is never reached in that comparison.
     */
    public static final int guidebarHeight = 2131165752;


    public static final int guideline_thickness = 2131165753;


    public static final int highlight_alpha_material_colored = 2131165754;


    public static final int highlight_alpha_material_dark = 2131165755;


    public static final int highlight_alpha_material_light = 2131165756;


    public static final int hint_alpha_material_dark = 2131165757;


    /**
     * hint_alpha_material_* names precede hint_pressed_alpha_material_* names because, after
     * "hint_", 'a' sorts before 'p'. Within each pair, _dark precedes _light.
     */
    public static final int hint_alpha_material_light = 2131165758;


    public static final int hint_pressed_alpha_material_dark = 2131165759;


    public static final int hint_pressed_alpha_material_light = 2131165760;


    public static final int item_learn_icon_gap = 2131165761;


    public static final int item_learn_icon_size = 2131165762;


    public static final int item_learn_icons_container_gap = 2131165763;


    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165764;


    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165765;


    public static final int item_touch_helper_swipe_escape_velocity = 2131165766;


    public static final int jz_start_button_w_h_fullscreen = 2131165767;


    public static final int jz_start_button_w_h_normal = 2131165768;


    public static final int line = 2131165769;


    public static final int list_learn_icon_height = 2131165770;


    public static final int margin_space_12dp = 2131165771;


    public static final int margin_space_13dp = 2131165772;


    public static final int margin_space_14dp = 2131165773;


    public static final int margin_space_17dp = 2131165774;


    public static final int margin_space_18dp = 2131165775;


    public static final int margin_space_22dp = 2131165776;


    public static final int margin_space_24dp = 2131165777;


    /**
     * margin_space_2dp lands between margin_space_24dp at 2131165777 and margin_space_36dp at
     * 2131165779. In string order, "2d" follows "24" because 'd' has a higher character code than
     * '4'.
     */
    public static final int margin_space_2dp = 2131165778;


    public static final int margin_space_36dp = 2131165779;


    public static final int margin_space_48dp = 2131165780;


    public static final int margin_space_4dp = 2131165781;


    public static final int margin_space_54dp = 2131165782;


    public static final int margin_space_8dp = 2131165783;


    public static final int material_emphasis_disabled = 2131165784;


    public static final int material_emphasis_high_type = 2131165785;


    public static final int material_emphasis_medium = 2131165786;


    public static final int material_text_view_test_line_height = 2131165787;


    /**
     * Follows material_text_view_test_line_height because that name is a prefix of this one. The
     * two values are 2131165787 and 2131165788.
     */
    public static final int material_text_view_test_line_height_override = 2131165788;


    /**
     * Opens the mtrl_ group, the largest lowercase group at 163 fields, which ends with
     * mtrl_transition_shared_axis_slide_distance at 2131165951.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165789;


    public static final int mtrl_alert_dialog_background_inset_end = 2131165790;


    public static final int mtrl_alert_dialog_background_inset_start = 2131165791;


    public static final int mtrl_alert_dialog_background_inset_top = 2131165792;


    public static final int mtrl_alert_dialog_picker_background_inset = 2131165793;


    public static final int mtrl_badge_horizontal_edge_offset = 2131165794;


    public static final int mtrl_badge_long_text_horizontal_padding = 2131165795;


    public static final int mtrl_badge_radius = 2131165796;


    public static final int mtrl_badge_text_horizontal_edge_offset = 2131165797;


    public static final int mtrl_badge_text_size = 2131165798;


    public static final int mtrl_badge_with_text_radius = 2131165799;


    /**
     * mtrl_bottomappbar_fabOffsetEndMode precedes mtrl_bottomappbar_fab_bottom_margin. After
     * "fab", the capital 'O' has character code 79 and the underscore has code 95, so the
     * mixed-case name sorts first. Its value is 2131165800, one below the next field's.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165800;


    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165801;


    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165802;


    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165803;


    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165804;


    public static final int mtrl_bottomappbar_height = 2131165805;


    public static final int mtrl_btn_corner_radius = 2131165806;


    public static final int mtrl_btn_dialog_btn_min_width = 2131165807;


    public static final int mtrl_btn_disabled_elevation = 2131165808;


    public static final int mtrl_btn_disabled_z = 2131165809;


    public static final int mtrl_btn_elevation = 2131165810;


    public static final int mtrl_btn_focused_z = 2131165811;


    public static final int mtrl_btn_hovered_z = 2131165812;


    public static final int mtrl_btn_icon_btn_padding_left = 2131165813;


    public static final int mtrl_btn_icon_padding = 2131165814;


    public static final int mtrl_btn_inset = 2131165815;


    public static final int mtrl_btn_letter_spacing = 2131165816;


    public static final int mtrl_btn_padding_bottom = 2131165817;


    public static final int mtrl_btn_padding_left = 2131165818;


    public static final int mtrl_btn_padding_right = 2131165819;


    public static final int mtrl_btn_padding_top = 2131165820;


    public static final int mtrl_btn_pressed_z = 2131165821;


    public static final int mtrl_btn_stroke_size = 2131165822;


    public static final int mtrl_btn_text_btn_icon_padding = 2131165823;


    public static final int mtrl_btn_text_btn_padding_left = 2131165824;


    public static final int mtrl_btn_text_btn_padding_right = 2131165825;


    public static final int mtrl_btn_text_size = 2131165826;


    public static final int mtrl_btn_z = 2131165827;


    public static final int mtrl_calendar_action_height = 2131165828;


    public static final int mtrl_calendar_action_padding = 2131165829;


    public static final int mtrl_calendar_bottom_padding = 2131165830;


    public static final int mtrl_calendar_content_padding = 2131165831;


    public static final int mtrl_calendar_day_corner = 2131165832;


    public static final int mtrl_calendar_day_height = 2131165833;


    public static final int mtrl_calendar_day_horizontal_padding = 2131165834;


    public static final int mtrl_calendar_day_today_stroke = 2131165835;


    public static final int mtrl_calendar_day_vertical_padding = 2131165836;


    public static final int mtrl_calendar_day_width = 2131165837;


    public static final int mtrl_calendar_days_of_week_height = 2131165838;


    public static final int mtrl_calendar_dialog_background_inset = 2131165839;


    public static final int mtrl_calendar_header_content_padding = 2131165840;


    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165841;


    public static final int mtrl_calendar_header_divider_thickness = 2131165842;


    public static final int mtrl_calendar_header_height = 2131165843;


    public static final int mtrl_calendar_header_height_fullscreen = 2131165844;


    public static final int mtrl_calendar_header_selection_line_height = 2131165845;


    public static final int mtrl_calendar_header_text_padding = 2131165846;


    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165847;


    public static final int mtrl_calendar_header_toggle_margin_top = 2131165848;


    public static final int mtrl_calendar_landscape_header_width = 2131165849;


    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165850;


    public static final int mtrl_calendar_month_horizontal_padding = 2131165851;


    public static final int mtrl_calendar_month_vertical_padding = 2131165852;


    public static final int mtrl_calendar_navigation_bottom_padding = 2131165853;


    public static final int mtrl_calendar_navigation_height = 2131165854;


    public static final int mtrl_calendar_navigation_top_padding = 2131165855;


    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165856;


    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165857;


    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165858;


    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165859;


    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165860;


    public static final int mtrl_calendar_text_input_padding_top = 2131165861;


    public static final int mtrl_calendar_title_baseline_to_top = 2131165862;


    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165863;


    public static final int mtrl_calendar_year_corner = 2131165864;


    public static final int mtrl_calendar_year_height = 2131165865;


    public static final int mtrl_calendar_year_horizontal_padding = 2131165866;


    public static final int mtrl_calendar_year_vertical_padding = 2131165867;


    public static final int mtrl_calendar_year_width = 2131165868;


    public static final int mtrl_card_checked_icon_margin = 2131165869;


    public static final int mtrl_card_checked_icon_size = 2131165870;


    public static final int mtrl_card_corner_radius = 2131165871;


    public static final int mtrl_card_dragged_z = 2131165872;


    public static final int mtrl_card_elevation = 2131165873;


    public static final int mtrl_card_spacing = 2131165874;


    public static final int mtrl_chip_pressed_translation_z = 2131165875;


    public static final int mtrl_chip_text_size = 2131165876;


    public static final int mtrl_edittext_rectangle_top_offset = 2131165877;


    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131165878;


    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165879;


    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165880;


    public static final int mtrl_extended_fab_bottom_padding = 2131165881;


    public static final int mtrl_extended_fab_corner_radius = 2131165882;


    public static final int mtrl_extended_fab_disabled_elevation = 2131165883;


    public static final int mtrl_extended_fab_disabled_translation_z = 2131165884;


    public static final int mtrl_extended_fab_elevation = 2131165885;


    public static final int mtrl_extended_fab_end_padding = 2131165886;


    public static final int mtrl_extended_fab_end_padding_icon = 2131165887;


    public static final int mtrl_extended_fab_icon_size = 2131165888;


    public static final int mtrl_extended_fab_icon_text_spacing = 2131165889;


    public static final int mtrl_extended_fab_min_height = 2131165890;


    public static final int mtrl_extended_fab_min_width = 2131165891;


    public static final int mtrl_extended_fab_start_padding = 2131165892;


    public static final int mtrl_extended_fab_start_padding_icon = 2131165893;


    public static final int mtrl_extended_fab_top_padding = 2131165894;


    public static final int mtrl_extended_fab_translation_z_base = 2131165895;


    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131165896;


    public static final int mtrl_extended_fab_translation_z_pressed = 2131165897;


    public static final int mtrl_fab_elevation = 2131165898;


    public static final int mtrl_fab_min_touch_target = 2131165899;


    public static final int mtrl_fab_translation_z_hovered_focused = 2131165900;


    public static final int mtrl_fab_translation_z_pressed = 2131165901;


    public static final int mtrl_high_ripple_default_alpha = 2131165902;


    public static final int mtrl_high_ripple_focused_alpha = 2131165903;


    public static final int mtrl_high_ripple_hovered_alpha = 2131165904;


    public static final int mtrl_high_ripple_pressed_alpha = 2131165905;


    public static final int mtrl_large_touch_target = 2131165906;


    public static final int mtrl_low_ripple_default_alpha = 2131165907;


    public static final int mtrl_low_ripple_focused_alpha = 2131165908;


    public static final int mtrl_low_ripple_hovered_alpha = 2131165909;


    public static final int mtrl_low_ripple_pressed_alpha = 2131165910;


    public static final int mtrl_min_touch_target_size = 2131165911;


    public static final int mtrl_navigation_elevation = 2131165912;


    public static final int mtrl_navigation_item_horizontal_padding = 2131165913;


    public static final int mtrl_navigation_item_icon_padding = 2131165914;


    public static final int mtrl_navigation_item_icon_size = 2131165915;


    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131165916;


    public static final int mtrl_navigation_item_shape_vertical_margin = 2131165917;


    public static final int mtrl_shape_corner_size_large_component = 2131165918;


    public static final int mtrl_shape_corner_size_medium_component = 2131165919;


    public static final int mtrl_shape_corner_size_small_component = 2131165920;


    public static final int mtrl_slider_halo_radius = 2131165921;


    public static final int mtrl_slider_label_padding = 2131165922;


    public static final int mtrl_slider_label_radius = 2131165923;


    public static final int mtrl_slider_label_square_side = 2131165924;


    public static final int mtrl_slider_thumb_elevation = 2131165925;


    public static final int mtrl_slider_thumb_radius = 2131165926;


    public static final int mtrl_slider_track_height = 2131165927;


    public static final int mtrl_slider_track_side_padding = 2131165928;


    public static final int mtrl_slider_track_top = 2131165929;


    public static final int mtrl_slider_widget_height = 2131165930;


    public static final int mtrl_snackbar_action_text_color_alpha = 2131165931;


    public static final int mtrl_snackbar_background_corner_radius = 2131165932;


    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165933;


    public static final int mtrl_snackbar_margin = 2131165934;


    public static final int mtrl_switch_thumb_elevation = 2131165935;


    public static final int mtrl_textinput_box_corner_radius_medium = 2131165936;


    public static final int mtrl_textinput_box_corner_radius_small = 2131165937;


    public static final int mtrl_textinput_box_label_cutout_padding = 2131165938;


    public static final int mtrl_textinput_box_stroke_width_default = 2131165939;


    public static final int mtrl_textinput_box_stroke_width_focused = 2131165940;


    public static final int mtrl_textinput_counter_margin_start = 2131165941;


    public static final int mtrl_textinput_end_icon_margin_start = 2131165942;


    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165943;


    public static final int mtrl_textinput_start_icon_margin_end = 2131165944;


    public static final int mtrl_toolbar_default_height = 2131165945;


    /**
     * arrowSize, cornerSize, minHeight and minWidth keep lowercase-first comparison until a
     * difference appears. "minH" precedes "minW" because 'H' sorts before 'W'.
     */
    public static final int mtrl_tooltip_arrowSize = 2131165946;


    public static final int mtrl_tooltip_cornerSize = 2131165947;


    public static final int mtrl_tooltip_minHeight = 2131165948;


    public static final int mtrl_tooltip_minWidth = 2131165949;


    public static final int mtrl_tooltip_padding = 2131165950;


    /**
     * Last mtrl_ field, at index 767 with value 2131165951.
     */
    public static final int mtrl_transition_shared_axis_slide_distance = 2131165951;


    public static final int notification_action_icon_size = 2131165952;


    public static final int notification_action_text_size = 2131165953;


    public static final int notification_big_circle_margin = 2131165954;


    public static final int notification_content_margin_start = 2131165955;


    public static final int notification_large_icon_height = 2131165956;


    public static final int notification_large_icon_width = 2131165957;


    public static final int notification_main_column_padding_top = 2131165958;


    public static final int notification_media_narrow_margin = 2131165959;


    public static final int notification_right_icon_size = 2131165960;


    public static final int notification_right_side_padding_top = 2131165961;


    public static final int notification_small_icon_background_padding = 2131165962;


    public static final int notification_small_icon_size_as_large = 2131165963;


    public static final int notification_subtext_size = 2131165964;


    public static final int notification_top_pad = 2131165965;


    public static final int notification_top_pad_large_text = 2131165966;


    public static final int pickerview_textsize = 2131165967;


    public static final int pickerview_topbar_btn_textsize = 2131165968;


    public static final int pickerview_topbar_height = 2131165969;


    public static final int pickerview_topbar_padding = 2131165970;


    public static final int pickerview_topbar_title_textsize = 2131165971;


    public static final int prospect_list_star_height = 2131165972;


    public static final int prospect_list_star_width = 2131165973;


    public static final int snap_radius = 2131165974;


    /**
     * studentInfoHeight follows snap_radius because 't' sorts after 'n', and precedes the
     * subtitle_ names because 't' sorts before 'u'. Its value is 2131165975.
     */
    public static final int studentInfoHeight = 2131165975;


    public static final int subtitle_corner_radius = 2131165976;


    public static final int subtitle_outline_width = 2131165977;


    public static final int subtitle_shadow_offset = 2131165978;


    public static final int subtitle_shadow_radius = 2131165979;


    public static final int target_radius = 2131165980;


    /**
     * test_mtrl_calendar_day_cornerSize sorts under 't' and not with the mtrl_ fields, because
     * only leading characters decide position. A shared inner word does not group names. Its value
     * is 2131165981.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131165981;


    public static final int tooltip_corner_radius = 2131165982;


    public static final int tooltip_horizontal_padding = 2131165983;


    public static final int tooltip_margin = 2131165984;


    public static final int tooltip_precise_anchor_extra_offset = 2131165985;


    public static final int tooltip_precise_anchor_threshold = 2131165986;


    public static final int tooltip_vertical_padding = 2131165987;


    public static final int tooltip_y_offset_non_touch = 2131165988;


    public static final int tooltip_y_offset_touch = 2131165989;


    /**
     * Opens the last group, 22 fields with the ucrop_ stem, at index 806 with value 2131165990.
     */
    public static final int ucrop_default_crop_frame_stoke_width = 2131165990;


    public static final int ucrop_default_crop_grid_stoke_width = 2131165991;


    public static final int ucrop_default_crop_logo_size = 2131165992;


    public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131165993;


    public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131165994;


    public static final int ucrop_default_crop_rect_min_size = 2131165995;


    public static final int ucrop_height_crop_aspect_ratio_text = 2131165996;


    public static final int ucrop_height_divider_shadow = 2131165997;


    public static final int ucrop_height_horizontal_wheel_progress_line = 2131165998;


    public static final int ucrop_height_wrapper_controls = 2131165999;


    public static final int ucrop_height_wrapper_states = 2131166000;


    public static final int ucrop_margin_horizontal_wheel_progress_line = 2131166001;


    public static final int ucrop_margin_top_controls_text = 2131166002;


    public static final int ucrop_margin_top_widget_text = 2131166003;


    public static final int ucrop_padding_crop_frame = 2131166004;


    public static final int ucrop_progress_size = 2131166005;


    public static final int ucrop_size_dot_scale_text_view = 2131166006;


    public static final int ucrop_size_wrapper_rotate_button = 2131166007;


    public static final int ucrop_text_size_controls_text = 2131166008;


    public static final int ucrop_text_size_widget_text = 2131166009;


    public static final int ucrop_width_horizontal_wheel_progress_line = 2131166010;


    /**
     * Last field, at index 827 with value 2131166011, making 828 constants in all. Every value is
     * positive and non-zero, and the largest leaves 2147483647 − 2131166011 = 16317636 below
     * Integer.MAX_VALUE, so no value here overflows int.
     */
    public static final int ucrop_width_middle_wheel_progress_line = 2131166011;

    /**
     * Private and empty, so outside code cannot create instances. Together with the final class,
     * this leaves the static fields as the only way to use the class.
     */
    private R$dimen() {
    }
}
