/*
 * Holds the integer identifiers of the app's dimension resources as compile-time constants, one
 * per named entry. Code passes a field such as R$dimen.M10 to platform calls like
 * Resources.getDimensionPixelSize instead of a raw number. No method runs here: the class only
 * carries fields, and the actual sizes live in the packaged resource table that these ids index.
 * All ids share the upper bits 0x7f07, and their low 16 bits run from 0x0000 to 0x033b without a
 * gap, in the character order of the field names. Nothing depends on call order or on shared
 * mutable state.
 */
package com.telritra.android.student;

/**
 * Declared final with a private constructor, so it can neither be subclassed nor instantiated, and
 * every member is read through the class name. Each field is a constant expression, so javac
 * copies the literal into every class that reads it. A reader compiled against this table keeps
 * the old number even if the table is regenerated with different ids, so every user must be
 * rebuilt together with it whenever an entry is added, removed or renamed.
 */
public final class R$dimen {
  /**
   * Index 0 of the table. F110 is only the name attached to this id; the id says nothing about the
   * size stored for it, which is reachable only through a Resources getter. The F and M groups
   * come before every lowercase name because ids follow character codes: 'F' is 0x46 and 'M' is
   * 0x4D, both below 'a' at 0x61.
   */
  public static final int F110 = 0x7f070000;

  /**
   * Ordering is by characters, not by the numeric value of the suffix. After the shared "F1",
   * "F110" has '1' and "F13" has '3', so F110 gets index 0 and F13 gets index 1, even though 13 is
   * the smaller number.
   */
  public static final int F13 = 0x7f070001;

  public static final int F15 = 0x7f070002;

  public static final int F16 = 0x7f070003;

  public static final int F17 = 0x7f070004;

  public static final int F18 = 0x7f070005;

  /**
   * Each line is exactly one above the previous one (F18 is 0x05, F20 is 0x06). Adding a name
   * anywhere shifts every later id by one. Code must therefore refer to entries only through these
   * fields, never through a copied hex value.
   */
  public static final int F20 = 0x7f070006;

  public static final int F22 = 0x7f070007;

  public static final int F23 = 0x7f070008;

  public static final int F24 = 0x7f070009;

  public static final int F27 = 0x7f07000a;

  public static final int F28 = 0x7f07000b;

  public static final int F30 = 0x7f07000c;

  public static final int F32 = 0x7f07000d;

  public static final int F34 = 0x7f07000e;

  public static final int F35 = 0x7f07000f;

  public static final int F36 = 0x7f070010;

  public static final int F38 = 0x7f070011;

  public static final int F39 = 0x7f070012;

  public static final int F40 = 0x7f070013;

  public static final int F42 = 0x7f070014;

  public static final int F44 = 0x7f070015;

  public static final int F45 = 0x7f070016;

  public static final int F46 = 0x7f070017;

  public static final int F48 = 0x7f070018;

  public static final int F52 = 0x7f070019;

  public static final int F62 = 0x7f07001a;

  public static final int F66 = 0x7f07001b;

  public static final int F68 = 0x7f07001c;

  public static final int F72 = 0x7f07001d;

  public static final int F76 = 0x7f07001e;

  public static final int F78 = 0x7f07001f;

  public static final int F80 = 0x7f070020;

  /**
   * F82 at 0x21 (33) is the last of the 34 F names, indices 0 through 33. That count is why the
   * next group starts at 0x22.
   */
  public static final int F82 = 0x7f070021;

  /**
   * First of the M group. The group runs from 0x22 to M99 at 0x183, which is 0x183 - 0x22 + 1 =
   * 354 entries, by far the largest block in the table.
   */
  public static final int M0 = 0x7f070022;

  /**
   * Shows the prefix rule: when one name is the start of another, the shorter one sorts first.
   * M010 takes 0x23, M0100 takes 0x24, and only then does M011 take 0x25.
   */
  public static final int M010 = 0x7f070023;

  public static final int M0100 = 0x7f070024;

  public static final int M011 = 0x7f070025;

  public static final int M012 = 0x7f070026;

  public static final int M0125 = 0x7f070027;

  public static final int M0126 = 0x7f070028;

  public static final int M0137 = 0x7f070029;

  public static final int M014 = 0x7f07002a;

  public static final int M0140 = 0x7f07002b;

  public static final int M015 = 0x7f07002c;

  public static final int M016 = 0x7f07002d;

  public static final int M0166 = 0x7f07002e;

  public static final int M0176 = 0x7f07002f;

  public static final int M018 = 0x7f070030;

  public static final int M0186 = 0x7f070031;

  public static final int M0187 = 0x7f070032;

  /**
   * M02 (0x33) sorts after M0187 (0x32) because, after the shared "M0", '2' is above '1'. A
   * leading zero is compared like any other character and is not dropped, so M02 and M020 are
   * distinct entries with distinct ids, 0x33 and 0x34.
   */
  public static final int M02 = 0x7f070033;

  public static final int M020 = 0x7f070034;

  public static final int M0216 = 0x7f070035;

  public static final int M0226 = 0x7f070036;

  public static final int M023 = 0x7f070037;

  public static final int M024 = 0x7f070038;

  public static final int M025 = 0x7f070039;

  public static final int M026 = 0x7f07003a;

  public static final int M0266 = 0x7f07003b;

  public static final int M028 = 0x7f07003c;

  public static final int M029 = 0x7f07003d;

  public static final int M03 = 0x7f07003e;

  public static final int M030 = 0x7f07003f;

  public static final int M032 = 0x7f070040;

  public static final int M038 = 0x7f070041;

  public static final int M050 = 0x7f070042;

  public static final int M051 = 0x7f070043;

  public static final int M052 = 0x7f070044;

  public static final int M053 = 0x7f070045;

  public static final int M054 = 0x7f070046;

  public static final int M0550 = 0x7f070047;

  public static final int M056 = 0x7f070048;

  public static final int M058 = 0x7f070049;

  public static final int M06 = 0x7f07004a;

  public static final int M08 = 0x7f07004b;

  public static final int M090 = 0x7f07004c;

  /**
   * M1 (0x4d) is followed by M10, M100 and M1000 by the prefix rule. M102 then lands at 0x51
   * because "M1000" and "M102" first differ at '0' versus '2'.
   */
  public static final int M1 = 0x7f07004d;

  public static final int M10 = 0x7f07004e;

  public static final int M100 = 0x7f07004f;

  public static final int M1000 = 0x7f070050;

  public static final int M102 = 0x7f070051;

  public static final int M103 = 0x7f070052;

  public static final int M1034 = 0x7f070053;

  public static final int M104 = 0x7f070054;

  public static final int M105 = 0x7f070055;

  public static final int M106 = 0x7f070056;

  public static final int M1065 = 0x7f070057;

  public static final int M107 = 0x7f070058;

  public static final int M108 = 0x7f070059;

  public static final int M1080 = 0x7f07005a;

  public static final int M11 = 0x7f07005b;

  public static final int M110 = 0x7f07005c;

  public static final int M111 = 0x7f07005d;

  public static final int M112 = 0x7f07005e;

  public static final int M1136 = 0x7f07005f;

  public static final int M114 = 0x7f070060;

  public static final int M115 = 0x7f070061;

  public static final int M116 = 0x7f070062;

  public static final int M1177 = 0x7f070063;

  public static final int M119 = 0x7f070064;

  public static final int M12 = 0x7f070065;

  public static final int M120 = 0x7f070066;

  public static final int M1200 = 0x7f070067;

  public static final int M124 = 0x7f070068;

  public static final int M125 = 0x7f070069;

  public static final int M126 = 0x7f07006a;

  public static final int M127 = 0x7f07006b;

  public static final int M1274 = 0x7f07006c;

  public static final int M13 = 0x7f07006d;

  public static final int M130 = 0x7f07006e;

  public static final int M132 = 0x7f07006f;

  public static final int M133 = 0x7f070070;

  public static final int M134 = 0x7f070071;

  public static final int M1342 = 0x7f070072;

  public static final int M135 = 0x7f070073;

  public static final int M136 = 0x7f070074;

  public static final int M138 = 0x7f070075;

  public static final int M1388 = 0x7f070076;

  public static final int M14 = 0x7f070077;

  public static final int M140 = 0x7f070078;

  public static final int M142 = 0x7f070079;

  public static final int M146 = 0x7f07007a;

  public static final int M148 = 0x7f07007b;

  public static final int M15 = 0x7f07007c;

  public static final int M150 = 0x7f07007d;

  public static final int M151 = 0x7f07007e;

  public static final int M152 = 0x7f07007f;

  public static final int M156 = 0x7f070080;

  public static final int M157 = 0x7f070081;

  public static final int M158 = 0x7f070082;

  public static final int M16 = 0x7f070083;

  public static final int M160 = 0x7f070084;

  public static final int M1600 = 0x7f070085;

  public static final int M162 = 0x7f070086;

  public static final int M1620 = 0x7f070087;

  public static final int M168 = 0x7f070088;

  public static final int M17 = 0x7f070089;

  public static final int M170 = 0x7f07008a;

  public static final int M171 = 0x7f07008b;

  public static final int M172 = 0x7f07008c;

  public static final int M173 = 0x7f07008d;

  public static final int M174 = 0x7f07008e;

  public static final int M176 = 0x7f07008f;

  public static final int M177 = 0x7f070090;

  public static final int M18 = 0x7f070091;

  public static final int M180 = 0x7f070092;

  public static final int M182 = 0x7f070093;

  public static final int M1850 = 0x7f070094;

  public static final int M186 = 0x7f070095;

  public static final int M188 = 0x7f070096;

  public static final int M19 = 0x7f070097;

  public static final int M190 = 0x7f070098;

  public static final int M192 = 0x7f070099;

  public static final int M194 = 0x7f07009a;

  public static final int M195 = 0x7f07009b;

  public static final int M196 = 0x7f07009c;

  public static final int M198 = 0x7f07009d;

  /**
   * M2 gets 0x9e, directly after M198 at 0x9d. Every name starting with "M1" sorts before "M2"
   * whatever its length, so the number in a name cannot predict its id or its neighbours.
   */
  public static final int M2 = 0x7f07009e;

  public static final int M20 = 0x7f07009f;

  public static final int M200 = 0x7f0700a0;

  public static final int M203 = 0x7f0700a1;

  public static final int M208 = 0x7f0700a2;

  public static final int M21 = 0x7f0700a3;

  public static final int M210 = 0x7f0700a4;

  public static final int M211 = 0x7f0700a5;

  public static final int M212 = 0x7f0700a6;

  public static final int M213 = 0x7f0700a7;

  public static final int M214 = 0x7f0700a8;

  public static final int M218 = 0x7f0700a9;

  public static final int M22 = 0x7f0700aa;

  public static final int M220 = 0x7f0700ab;

  public static final int M222 = 0x7f0700ac;

  public static final int M224 = 0x7f0700ad;

  public static final int M226 = 0x7f0700ae;

  public static final int M229 = 0x7f0700af;

  public static final int M23 = 0x7f0700b0;

  public static final int M230 = 0x7f0700b1;

  public static final int M232 = 0x7f0700b2;

  public static final int M233 = 0x7f0700b3;

  public static final int M235 = 0x7f0700b4;

  public static final int M236 = 0x7f0700b5;

  public static final int M24 = 0x7f0700b6;

  public static final int M240 = 0x7f0700b7;

  public static final int M242 = 0x7f0700b8;

  public static final int M243 = 0x7f0700b9;

  public static final int M249 = 0x7f0700ba;

  public static final int M25 = 0x7f0700bb;

  public static final int M250 = 0x7f0700bc;

  public static final int M252 = 0x7f0700bd;

  public static final int M256 = 0x7f0700be;

  public static final int M26 = 0x7f0700bf;

  public static final int M260 = 0x7f0700c0;

  public static final int M262 = 0x7f0700c1;

  public static final int M265 = 0x7f0700c2;

  public static final int M266 = 0x7f0700c3;

  public static final int M27 = 0x7f0700c4;

  public static final int M270 = 0x7f0700c5;

  public static final int M272 = 0x7f0700c6;

  public static final int M276 = 0x7f0700c7;

  public static final int M28 = 0x7f0700c8;

  public static final int M280 = 0x7f0700c9;

  public static final int M282 = 0x7f0700ca;

  public static final int M283 = 0x7f0700cb;

  public static final int M284 = 0x7f0700cc;

  public static final int M288 = 0x7f0700cd;

  public static final int M29 = 0x7f0700ce;

  public static final int M290 = 0x7f0700cf;

  public static final int M291 = 0x7f0700d0;

  public static final int M294 = 0x7f0700d1;

  public static final int M299 = 0x7f0700d2;

  public static final int M3 = 0x7f0700d3;

  public static final int M30 = 0x7f0700d4;

  public static final int M300 = 0x7f0700d5;

  public static final int M301 = 0x7f0700d6;

  public static final int M302 = 0x7f0700d7;

  public static final int M304 = 0x7f0700d8;

  public static final int M308 = 0x7f0700d9;

  public static final int M31 = 0x7f0700da;

  public static final int M312 = 0x7f0700db;

  public static final int M314 = 0x7f0700dc;

  public static final int M316 = 0x7f0700dd;

  public static final int M32 = 0x7f0700de;

  public static final int M320 = 0x7f0700df;

  public static final int M326 = 0x7f0700e0;

  public static final int M33 = 0x7f0700e1;

  public static final int M336 = 0x7f0700e2;

  public static final int M34 = 0x7f0700e3;

  public static final int M340 = 0x7f0700e4;

  public static final int M341 = 0x7f0700e5;

  public static final int M345 = 0x7f0700e6;

  public static final int M347 = 0x7f0700e7;

  public static final int M35 = 0x7f0700e8;

  public static final int M350 = 0x7f0700e9;

  public static final int M352 = 0x7f0700ea;

  public static final int M36 = 0x7f0700eb;

  public static final int M360 = 0x7f0700ec;

  public static final int M362 = 0x7f0700ed;

  public static final int M363 = 0x7f0700ee;

  public static final int M365 = 0x7f0700ef;

  public static final int M366 = 0x7f0700f0;

  public static final int M368 = 0x7f0700f1;

  public static final int M369 = 0x7f0700f2;

  public static final int M37 = 0x7f0700f3;

  public static final int M375 = 0x7f0700f4;

  public static final int M376 = 0x7f0700f5;

  public static final int M378 = 0x7f0700f6;

  public static final int M379 = 0x7f0700f7;

  public static final int M38 = 0x7f0700f8;

  public static final int M380 = 0x7f0700f9;

  public static final int M382 = 0x7f0700fa;

  public static final int M384 = 0x7f0700fb;

  public static final int M388 = 0x7f0700fc;

  public static final int M39 = 0x7f0700fd;

  public static final int M392 = 0x7f0700fe;

  public static final int M397 = 0x7f0700ff;

  public static final int M398 = 0x7f070100;

  /**
   * M4 is 0x101, or 257, past the one-byte range. This is expected: the entry part of the id is
   * the low 16 bits, so the table has room for up to 65536 names under the shared 0x7f07 upper
   * half.
   */
  public static final int M4 = 0x7f070101;

  public static final int M40 = 0x7f070102;

  public static final int M400 = 0x7f070103;

  public static final int M408 = 0x7f070104;

  public static final int M41 = 0x7f070105;

  public static final int M412 = 0x7f070106;

  public static final int M415 = 0x7f070107;

  public static final int M416 = 0x7f070108;

  public static final int M418 = 0x7f070109;

  public static final int M42 = 0x7f07010a;

  public static final int M420 = 0x7f07010b;

  public static final int M426 = 0x7f07010c;

  public static final int M428 = 0x7f07010d;

  public static final int M43 = 0x7f07010e;

  public static final int M432 = 0x7f07010f;

  public static final int M44 = 0x7f070110;

  public static final int M440 = 0x7f070111;

  public static final int M444 = 0x7f070112;

  public static final int M447 = 0x7f070113;

  public static final int M45 = 0x7f070114;

  public static final int M450 = 0x7f070115;

  public static final int M457 = 0x7f070116;

  public static final int M46 = 0x7f070117;

  public static final int M460 = 0x7f070118;

  public static final int M462 = 0x7f070119;

  public static final int M463 = 0x7f07011a;

  public static final int M47 = 0x7f07011b;

  public static final int M475 = 0x7f07011c;

  public static final int M48 = 0x7f07011d;

  public static final int M480 = 0x7f07011e;

  public static final int M492 = 0x7f07011f;

  /**
   * Passing any of these ids to Resources.getDimension returns a float already converted to pixels
   * for the current display. getDimensionPixelOffset truncates that value to an int.
   * getDimensionPixelSize rounds it and never lets a nonzero size become 0. The choice matters
   * when sizes are summed, since rounding each item can drift by a pixel per item.
   */
  public static final int M5 = 0x7f070120;

  public static final int M50 = 0x7f070121;

  public static final int M500 = 0x7f070122;

  public static final int M502 = 0x7f070123;

  public static final int M505 = 0x7f070124;

  public static final int M506 = 0x7f070125;

  public static final int M51 = 0x7f070126;

  public static final int M514 = 0x7f070127;

  public static final int M518 = 0x7f070128;

  public static final int M52 = 0x7f070129;

  public static final int M528 = 0x7f07012a;

  public static final int M53 = 0x7f07012b;

  public static final int M530 = 0x7f07012c;

  public static final int M54 = 0x7f07012d;

  public static final int M540 = 0x7f07012e;

  public static final int M542 = 0x7f07012f;

  public static final int M548 = 0x7f070130;

  public static final int M55 = 0x7f070131;

  public static final int M550 = 0x7f070132;

  public static final int M56 = 0x7f070133;

  public static final int M560 = 0x7f070134;

  public static final int M568 = 0x7f070135;

  public static final int M57 = 0x7f070136;

  public static final int M576 = 0x7f070137;

  public static final int M58 = 0x7f070138;

  public static final int M580 = 0x7f070139;

  public static final int M59 = 0x7f07013a;

  /**
   * An int that is not one of these ids, 0 for instance, makes the Resources getters throw
   * Resources.NotFoundException rather than return a default. Code that keeps a chosen id in a
   * variable should therefore guard the "none chosen" case before reading the size.
   */
  public static final int M6 = 0x7f07013b;

  public static final int M60 = 0x7f07013c;

  public static final int M600 = 0x7f07013d;

  public static final int M602 = 0x7f07013e;

  public static final int M615 = 0x7f07013f;

  public static final int M62 = 0x7f070140;

  public static final int M628 = 0x7f070141;

  public static final int M63 = 0x7f070142;

  public static final int M630 = 0x7f070143;

  public static final int M638 = 0x7f070144;

  public static final int M64 = 0x7f070145;

  public static final int M642 = 0x7f070146;

  public static final int M65 = 0x7f070147;

  public static final int M650 = 0x7f070148;

  public static final int M653 = 0x7f070149;

  public static final int M66 = 0x7f07014a;

  public static final int M660 = 0x7f07014b;

  public static final int M661 = 0x7f07014c;

  public static final int M665 = 0x7f07014d;

  public static final int M67 = 0x7f07014e;

  public static final int M676 = 0x7f07014f;

  public static final int M678 = 0x7f070150;

  public static final int M68 = 0x7f070151;

  public static final int M680 = 0x7f070152;

  public static final int M69 = 0x7f070153;

  public static final int M693 = 0x7f070154;

  public static final int M698 = 0x7f070155;

  /**
   * Values are unique and consecutive: M69 is 0x153, M693 is 0x154, M698 is 0x155 and M7 is 0x156.
   * Being compile-time constants, they can serve as switch case labels. Code may rely on that
   * uniqueness but not on any particular number.
   */
  public static final int M7 = 0x7f070156;

  public static final int M70 = 0x7f070157;

  public static final int M700 = 0x7f070158;

  public static final int M71 = 0x7f070159;

  public static final int M719 = 0x7f07015a;

  public static final int M723 = 0x7f07015b;

  public static final int M73 = 0x7f07015c;

  public static final int M74 = 0x7f07015d;

  public static final int M747 = 0x7f07015e;

  public static final int M75 = 0x7f07015f;

  public static final int M750 = 0x7f070160;

  public static final int M78 = 0x7f070161;

  public static final int M781 = 0x7f070162;

  public static final int M785 = 0x7f070163;

  public static final int M791 = 0x7f070164;

  public static final int M8 = 0x7f070165;

  public static final int M80 = 0x7f070166;

  public static final int M800 = 0x7f070167;

  public static final int M808 = 0x7f070168;

  public static final int M81 = 0x7f070169;

  public static final int M82 = 0x7f07016a;

  public static final int M827 = 0x7f07016b;

  public static final int M828 = 0x7f07016c;

  public static final int M83 = 0x7f07016d;

  public static final int M833 = 0x7f07016e;

  public static final int M835 = 0x7f07016f;

  public static final int M84 = 0x7f070170;

  public static final int M844 = 0x7f070171;

  public static final int M85 = 0x7f070172;

  public static final int M86 = 0x7f070173;

  public static final int M87 = 0x7f070174;

  public static final int M88 = 0x7f070175;

  public static final int M89 = 0x7f070176;

  public static final int M9 = 0x7f070177;

  public static final int M90 = 0x7f070178;

  public static final int M900 = 0x7f070179;

  public static final int M909 = 0x7f07017a;

  public static final int M92 = 0x7f07017b;

  public static final int M930 = 0x7f07017c;

  public static final int M95 = 0x7f07017d;

  public static final int M950 = 0x7f07017e;

  public static final int M96 = 0x7f07017f;

  public static final int M965 = 0x7f070180;

  public static final int M97 = 0x7f070181;

  public static final int M98 = 0x7f070182;

  /**
   * M99 at 0x183 is the last name starting with an uppercase letter. The very next id, 0x184,
   * starts the lowercase names, which shows the character ordering at the boundary between cases.
   */
  public static final int M99 = 0x7f070183;

  /**
   * The abc_ block runs from 0x184 (388) to abc_text_size_title_material_toolbar at 0x1d4 (468),
   * 81 entries. It comes before action_bar_size because, after the shared 'a', the 'b' of "abc" is
   * below the 'c' of "action".
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070184;

  public static final int abc_action_bar_content_inset_with_nav = 0x7f070185;

  public static final int abc_action_bar_default_height_material = 0x7f070186;

  public static final int abc_action_bar_default_padding_end_material = 0x7f070187;

  public static final int abc_action_bar_default_padding_start_material = 0x7f070188;

  public static final int abc_action_bar_elevation_material = 0x7f070189;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07018a;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f07018b;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f07018c;

  public static final int abc_action_bar_stacked_max_height = 0x7f07018d;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f07018e;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07018f;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070190;

  public static final int abc_action_button_min_height_material = 0x7f070191;

  public static final int abc_action_button_min_width_material = 0x7f070192;

  /**
   * abc_action_button_min_width_material (0x192) sits before the same name with "_overflow"
   * inserted (0x193) because the names first differ at 'm' versus 'o'. Similar-looking names can
   * be adjacent or far apart depending on where they first differ.
   */
  public static final int abc_action_button_min_width_overflow_material = 0x7f070193;

  public static final int abc_alert_dialog_button_bar_height = 0x7f070194;

  public static final int abc_alert_dialog_button_dimen = 0x7f070195;

  public static final int abc_button_inset_horizontal_material = 0x7f070196;

  public static final int abc_button_inset_vertical_material = 0x7f070197;

  public static final int abc_button_padding_horizontal_material = 0x7f070198;

  public static final int abc_button_padding_vertical_material = 0x7f070199;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f07019a;

  /**
   * A capital letter inside a name takes part in ordering only where it is the first difference.
   * Here the names first differ at "conf" versus "cont", so the 'D' in prefDialogWidth has no
   * effect on placement.
   */
  public static final int abc_config_prefDialogWidth = 0x7f07019b;

  public static final int abc_control_corner_material = 0x7f07019c;

  public static final int abc_control_inset_material = 0x7f07019d;

  public static final int abc_control_padding_material = 0x7f07019e;

  public static final int abc_dialog_corner_radius_material = 0x7f07019f;

  public static final int abc_dialog_fixed_height_major = 0x7f0701a0;

  public static final int abc_dialog_fixed_height_minor = 0x7f0701a1;

  public static final int abc_dialog_fixed_width_major = 0x7f0701a2;

  public static final int abc_dialog_fixed_width_minor = 0x7f0701a3;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0701a4;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f0701a5;

  public static final int abc_dialog_min_width_major = 0x7f0701a6;

  public static final int abc_dialog_min_width_minor = 0x7f0701a7;

  public static final int abc_dialog_padding_material = 0x7f0701a8;

  public static final int abc_dialog_padding_top_material = 0x7f0701a9;

  public static final int abc_dialog_title_divider_material = 0x7f0701aa;

  public static final int abc_disabled_alpha_material_dark = 0x7f0701ab;

  public static final int abc_disabled_alpha_material_light = 0x7f0701ac;

  public static final int abc_dropdownitem_icon_width = 0x7f0701ad;

  public static final int abc_dropdownitem_text_padding_left = 0x7f0701ae;

  public static final int abc_dropdownitem_text_padding_right = 0x7f0701af;

  public static final int abc_edit_text_inset_bottom_material = 0x7f0701b0;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f0701b1;

  public static final int abc_edit_text_inset_top_material = 0x7f0701b2;

  public static final int abc_floating_window_z = 0x7f0701b3;

  public static final int abc_list_item_height_large_material = 0x7f0701b4;

  public static final int abc_list_item_height_material = 0x7f0701b5;

  public static final int abc_list_item_height_small_material = 0x7f0701b6;

  public static final int abc_list_item_padding_horizontal_material = 0x7f0701b7;

  public static final int abc_panel_menu_list_width = 0x7f0701b8;

  public static final int abc_progress_bar_height_material = 0x7f0701b9;

  public static final int abc_search_view_preferred_height = 0x7f0701ba;

  public static final int abc_search_view_preferred_width = 0x7f0701bb;

  public static final int abc_seekbar_track_background_height_material = 0x7f0701bc;

  public static final int abc_seekbar_track_progress_height_material = 0x7f0701bd;

  public static final int abc_select_dialog_padding_start_material = 0x7f0701be;

  /**
   * The three star entries are ordered by name ('b' < 'm' < 's'), not by size. Neither id order
   * nor name implies that one stored dimension is larger than another; compare only the values
   * returned by a Resources getter.
   */
  public static final int abc_star_big = 0x7f0701bf;

  public static final int abc_star_medium = 0x7f0701c0;

  public static final int abc_star_small = 0x7f0701c1;

  public static final int abc_switch_padding = 0x7f0701c2;

  public static final int abc_text_size_body_1_material = 0x7f0701c3;

  public static final int abc_text_size_body_2_material = 0x7f0701c4;

  public static final int abc_text_size_button_material = 0x7f0701c5;

  public static final int abc_text_size_caption_material = 0x7f0701c6;

  public static final int abc_text_size_display_1_material = 0x7f0701c7;

  public static final int abc_text_size_display_2_material = 0x7f0701c8;

  public static final int abc_text_size_display_3_material = 0x7f0701c9;

  public static final int abc_text_size_display_4_material = 0x7f0701ca;

  public static final int abc_text_size_headline_material = 0x7f0701cb;

  public static final int abc_text_size_large_material = 0x7f0701cc;

  public static final int abc_text_size_medium_material = 0x7f0701cd;

  public static final int abc_text_size_menu_header_material = 0x7f0701ce;

  public static final int abc_text_size_menu_material = 0x7f0701cf;

  public static final int abc_text_size_small_material = 0x7f0701d0;

  public static final int abc_text_size_subhead_material = 0x7f0701d1;

  /**
   * abc_text_size_subtitle_material_toolbar (0x1d2) comes before the two title entries because 's'
   * < 't'. abc_text_size_title_material (0x1d3) then precedes abc_text_size_title_material_toolbar
   * (0x1d4) by the prefix rule.
   */
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f0701d2;

  public static final int abc_text_size_title_material = 0x7f0701d3;

  public static final int abc_text_size_title_material_toolbar = 0x7f0701d4;

  /**
   * action_bar_size at 0x1d5 (469) follows directly after the 81-entry abc_ block ends at 0x1d4.
   */
  public static final int action_bar_size = 0x7f0701d5;

  public static final int activity_horizontal_margin = 0x7f0701d6;

  public static final int activity_vertical_margin = 0x7f0701d7;

  public static final int appcompat_dialog_background_inset = 0x7f0701d8;

  public static final int bar_length = 0x7f0701d9;

  public static final int bar_pointer_halo_radius = 0x7f0701da;

  public static final int bar_pointer_radius = 0x7f0701db;

  public static final int bar_thickness = 0x7f0701dc;

  public static final int border_thickness = 0x7f0701dd;

  public static final int cardview_compat_inset_shadow = 0x7f0701de;

  public static final int cardview_default_elevation = 0x7f0701df;

  public static final int cardview_default_radius = 0x7f0701e0;

  /**
   * color_center_halo_radius through color_wheel_thickness hold consecutive ids, 0x1e1 to 0x1e6. A
   * caller needing several of them must read each field. Deriving one id from another by adding an
   * offset would break as soon as a name sorting between them is added.
   */
  public static final int color_center_halo_radius = 0x7f0701e1;

  public static final int color_center_radius = 0x7f0701e2;

  public static final int color_pointer_halo_radius = 0x7f0701e3;

  public static final int color_pointer_radius = 0x7f0701e4;

  public static final int color_wheel_radius = 0x7f0701e5;

  public static final int color_wheel_thickness = 0x7f0701e6;

  public static final int compat_button_inset_horizontal_material = 0x7f0701e7;

  public static final int compat_button_inset_vertical_material = 0x7f0701e8;

  public static final int compat_button_padding_horizontal_material = 0x7f0701e9;

  public static final int compat_button_padding_vertical_material = 0x7f0701ea;

  public static final int compat_control_corner_material = 0x7f0701eb;

  /**
   * Height precedes width for this pair only because 'h' < 'w'. The same holds for
   * exo_media_button_height and width, and for gif_play_mode_dialog_height and width. The pairing
   * is by name only; nothing here ties the two sizes to each other.
   */
  public static final int compat_notification_large_icon_max_height = 0x7f0701ec;

  public static final int compat_notification_large_icon_max_width = 0x7f0701ed;

  public static final int corner_length = 0x7f0701ee;

  public static final int corner_thickness = 0x7f0701ef;

  public static final int default_dimension = 0x7f0701f0;

  /**
   * The design_ block spans 0x1f1 to design_textinput_caption_translate_y at 0x21e, 0x21e - 0x1f1
   * + 1 = 46 entries.
   */
  public static final int design_appbar_elevation = 0x7f0701f1;

  public static final int design_bottom_navigation_active_item_max_width = 0x7f0701f2;

  public static final int design_bottom_navigation_active_item_min_width = 0x7f0701f3;

  public static final int design_bottom_navigation_active_text_size = 0x7f0701f4;

  public static final int design_bottom_navigation_elevation = 0x7f0701f5;

  public static final int design_bottom_navigation_height = 0x7f0701f6;

  public static final int design_bottom_navigation_icon_size = 0x7f0701f7;

  public static final int design_bottom_navigation_item_max_width = 0x7f0701f8;

  public static final int design_bottom_navigation_item_min_width = 0x7f0701f9;

  public static final int design_bottom_navigation_margin = 0x7f0701fa;

  public static final int design_bottom_navigation_shadow_height = 0x7f0701fb;

  public static final int design_bottom_navigation_text_size = 0x7f0701fc;

  public static final int design_bottom_sheet_elevation = 0x7f0701fd;

  public static final int design_bottom_sheet_modal_elevation = 0x7f0701fe;

  public static final int design_bottom_sheet_peek_height_min = 0x7f0701ff;

  public static final int design_fab_border_width = 0x7f070200;

  public static final int design_fab_elevation = 0x7f070201;

  public static final int design_fab_image_size = 0x7f070202;

  public static final int design_fab_size_mini = 0x7f070203;

  public static final int design_fab_size_normal = 0x7f070204;

  public static final int design_fab_translation_z_hovered_focused = 0x7f070205;

  public static final int design_fab_translation_z_pressed = 0x7f070206;

  public static final int design_navigation_elevation = 0x7f070207;

  public static final int design_navigation_icon_padding = 0x7f070208;

  public static final int design_navigation_icon_size = 0x7f070209;

  public static final int design_navigation_item_horizontal_padding = 0x7f07020a;

  public static final int design_navigation_item_icon_padding = 0x7f07020b;

  public static final int design_navigation_max_width = 0x7f07020c;

  public static final int design_navigation_padding_bottom = 0x7f07020d;

  public static final int design_navigation_separator_vertical_padding = 0x7f07020e;

  public static final int design_snackbar_action_inline_max_width = 0x7f07020f;

  public static final int design_snackbar_action_text_color_alpha = 0x7f070210;

  public static final int design_snackbar_background_corner_radius = 0x7f070211;

  public static final int design_snackbar_elevation = 0x7f070212;

  public static final int design_snackbar_extra_spacing_horizontal = 0x7f070213;

  public static final int design_snackbar_max_width = 0x7f070214;

  public static final int design_snackbar_min_width = 0x7f070215;

  public static final int design_snackbar_padding_horizontal = 0x7f070216;

  public static final int design_snackbar_padding_vertical = 0x7f070217;

  /**
   * Sits right after design_snackbar_padding_vertical (0x217) because that name is a prefix of
   * this one. design_tab_text_size and design_tab_text_size_2line further down pair the same way.
   */
  public static final int design_snackbar_padding_vertical_2lines = 0x7f070218;

  public static final int design_snackbar_text_size = 0x7f070219;

  public static final int design_tab_max_width = 0x7f07021a;

  public static final int design_tab_scrollable_min_width = 0x7f07021b;

  public static final int design_tab_text_size = 0x7f07021c;

  public static final int design_tab_text_size_2line = 0x7f07021d;

  public static final int design_textinput_caption_translate_y = 0x7f07021e;

  /**
   * Shares its suffix with abc_disabled_alpha_material_dark (0x1ab), but it is a separate entry
   * with its own id, 0x21f, and possibly its own stored value. Swapping one field for the other
   * changes which size is read.
   */
  public static final int disabled_alpha_material_dark = 0x7f07021f;

  public static final int disabled_alpha_material_light = 0x7f070220;

  public static final int dp_0 = 0x7f070221;

  /**
   * dp_15 gets 0x222, before dp_5 at 0x223, because '1' is below '5'. The number in the name is
   * not checked against the stored size; only the resource table decides what a getter returns.
   */
  public static final int dp_15 = 0x7f070222;

  public static final int dp_5 = 0x7f070223;

  public static final int exo_media_button_height = 0x7f070224;

  public static final int exo_media_button_width = 0x7f070225;

  public static final int fastscroll_default_thickness = 0x7f070226;

  public static final int fastscroll_margin = 0x7f070227;

  public static final int fastscroll_minimum_range = 0x7f070228;

  /**
   * Whatever unit each font_size entry was stored in, the Resources getters convert it to pixels
   * using the display metrics, and for sp also the user's font scale. The number in the name is
   * therefore not the pixel count the getter returns.
   */
  public static final int font_size_12sp = 0x7f070229;

  public static final int font_size_14sp = 0x7f07022a;

  public static final int font_size_16sp = 0x7f07022b;

  public static final int font_size_18sp = 0x7f07022c;

  public static final int font_size_20sp = 0x7f07022d;

  public static final int font_size_23sp = 0x7f07022e;

  public static final int font_size_24sp = 0x7f07022f;

  public static final int font_size_26sp = 0x7f070230;

  public static final int font_size_28sp = 0x7f070231;

  public static final int font_size_32sp = 0x7f070232;

  public static final int font_size_36sp = 0x7f070233;

  public static final int font_size_48sp = 0x7f070234;

  /**
   * font_size_8sp is last of its group at 0x235, after font_size_48sp at 0x234, because the
   * character '8' is above '4'. A size with fewer digits can still sort after larger ones.
   */
  public static final int font_size_8sp = 0x7f070235;

  public static final int gif_play_mode_dialog_height = 0x7f070236;

  public static final int gif_play_mode_dialog_width = 0x7f070237;

  /**
   * The capital H affects nothing here: "guidebarHeight" and "guideline_thickness" first differ at
   * 'b' versus 'l', so guidebarHeight takes 0x238 and guideline_thickness 0x239.
   */
  public static final int guidebarHeight = 0x7f070238;

  public static final int guideline_thickness = 0x7f070239;

  public static final int highlight_alpha_material_colored = 0x7f07023a;

  public static final int highlight_alpha_material_dark = 0x7f07023b;

  public static final int highlight_alpha_material_light = 0x7f07023c;

  public static final int hint_alpha_material_dark = 0x7f07023d;

  public static final int hint_alpha_material_light = 0x7f07023e;

  public static final int hint_pressed_alpha_material_dark = 0x7f07023f;

  public static final int hint_pressed_alpha_material_light = 0x7f070240;

  public static final int item_learn_icon_gap = 0x7f070241;

  public static final int item_learn_icon_size = 0x7f070242;

  /**
   * The underscore (0x5F) sorts below lowercase letters. After "item_learn_icon", '_' beats 's',
   * so both icon_ entries (0x241, 0x242) come before item_learn_icons_container_gap at 0x243.
   */
  public static final int item_learn_icons_container_gap = 0x7f070243;

  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070244;

  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070245;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f070246;

  public static final int jz_start_button_w_h_fullscreen = 0x7f070247;

  public static final int jz_start_button_w_h_normal = 0x7f070248;

  /**
   * A one-word name is unique only within this class. A resource of another type may use the same
   * name and receive a different id with a different type part, so the class a field is read from
   * decides which resource is meant.
   */
  public static final int line = 0x7f070249;

  public static final int list_learn_icon_height = 0x7f07024a;

  public static final int margin_space_12dp = 0x7f07024b;

  public static final int margin_space_13dp = 0x7f07024c;

  public static final int margin_space_14dp = 0x7f07024d;

  public static final int margin_space_17dp = 0x7f07024e;

  public static final int margin_space_18dp = 0x7f07024f;

  public static final int margin_space_22dp = 0x7f070250;

  public static final int margin_space_24dp = 0x7f070251;

  /**
   * margin_space_2dp (0x252) follows margin_space_24dp (0x251) because after "margin_space_2" the
   * '4' (0x34) is below 'd' (0x64). The 2 and 24 entries therefore land together, between the 22dp
   * and 36dp entries.
   */
  public static final int margin_space_2dp = 0x7f070252;

  public static final int margin_space_36dp = 0x7f070253;

  public static final int margin_space_48dp = 0x7f070254;

  public static final int margin_space_4dp = 0x7f070255;

  public static final int margin_space_54dp = 0x7f070256;

  public static final int margin_space_8dp = 0x7f070257;

  public static final int material_emphasis_disabled = 0x7f070258;

  public static final int material_emphasis_high_type = 0x7f070259;

  public static final int material_emphasis_medium = 0x7f07025a;

  public static final int material_text_view_test_line_height = 0x7f07025b;

  public static final int material_text_view_test_line_height_override = 0x7f07025c;

  /**
   * The mtrl_ block is the largest lowercase group: 0x25d to
   * mtrl_transition_shared_axis_slide_distance at 0x2ff, 0x2ff - 0x25d + 1 = 163 entries.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f07025d;

  public static final int mtrl_alert_dialog_background_inset_end = 0x7f07025e;

  public static final int mtrl_alert_dialog_background_inset_start = 0x7f07025f;

  public static final int mtrl_alert_dialog_background_inset_top = 0x7f070260;

  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070261;

  public static final int mtrl_badge_horizontal_edge_offset = 0x7f070262;

  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070263;

  public static final int mtrl_badge_radius = 0x7f070264;

  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070265;

  public static final int mtrl_badge_text_size = 0x7f070266;

  public static final int mtrl_badge_with_text_radius = 0x7f070267;

  /**
   * Mixed case shows the full character ordering: 'O' (0x4F) is below '_' (0x5F), so
   * mtrl_bottomappbar_fabOffsetEndMode takes 0x268 ahead of mtrl_bottomappbar_fab_bottom_margin at
   * 0x269.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070268;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f070269;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07026a;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07026b;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07026c;

  public static final int mtrl_bottomappbar_height = 0x7f07026d;

  public static final int mtrl_btn_corner_radius = 0x7f07026e;

  public static final int mtrl_btn_dialog_btn_min_width = 0x7f07026f;

  public static final int mtrl_btn_disabled_elevation = 0x7f070270;

  public static final int mtrl_btn_disabled_z = 0x7f070271;

  public static final int mtrl_btn_elevation = 0x7f070272;

  public static final int mtrl_btn_focused_z = 0x7f070273;

  public static final int mtrl_btn_hovered_z = 0x7f070274;

  public static final int mtrl_btn_icon_btn_padding_left = 0x7f070275;

  public static final int mtrl_btn_icon_padding = 0x7f070276;

  public static final int mtrl_btn_inset = 0x7f070277;

  public static final int mtrl_btn_letter_spacing = 0x7f070278;

  public static final int mtrl_btn_padding_bottom = 0x7f070279;

  public static final int mtrl_btn_padding_left = 0x7f07027a;

  public static final int mtrl_btn_padding_right = 0x7f07027b;

  public static final int mtrl_btn_padding_top = 0x7f07027c;

  public static final int mtrl_btn_pressed_z = 0x7f07027d;

  public static final int mtrl_btn_stroke_size = 0x7f07027e;

  public static final int mtrl_btn_text_btn_icon_padding = 0x7f07027f;

  public static final int mtrl_btn_text_btn_padding_left = 0x7f070280;

  public static final int mtrl_btn_text_btn_padding_right = 0x7f070281;

  public static final int mtrl_btn_text_size = 0x7f070282;

  public static final int mtrl_btn_z = 0x7f070283;

  public static final int mtrl_calendar_action_height = 0x7f070284;

  public static final int mtrl_calendar_action_padding = 0x7f070285;

  public static final int mtrl_calendar_bottom_padding = 0x7f070286;

  public static final int mtrl_calendar_content_padding = 0x7f070287;

  public static final int mtrl_calendar_day_corner = 0x7f070288;

  public static final int mtrl_calendar_day_height = 0x7f070289;

  public static final int mtrl_calendar_day_horizontal_padding = 0x7f07028a;

  public static final int mtrl_calendar_day_today_stroke = 0x7f07028b;

  public static final int mtrl_calendar_day_vertical_padding = 0x7f07028c;

  public static final int mtrl_calendar_day_width = 0x7f07028d;

  /**
   * mtrl_calendar_days_of_week_height (0x28e) comes after every mtrl_calendar_day_ name, the last
   * being mtrl_calendar_day_width at 0x28d. After "day" the underscore is below 's'.
   */
  public static final int mtrl_calendar_days_of_week_height = 0x7f07028e;

  public static final int mtrl_calendar_dialog_background_inset = 0x7f07028f;

  public static final int mtrl_calendar_header_content_padding = 0x7f070290;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f070291;

  public static final int mtrl_calendar_header_divider_thickness = 0x7f070292;

  public static final int mtrl_calendar_header_height = 0x7f070293;

  public static final int mtrl_calendar_header_height_fullscreen = 0x7f070294;

  public static final int mtrl_calendar_header_selection_line_height = 0x7f070295;

  public static final int mtrl_calendar_header_text_padding = 0x7f070296;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070297;

  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070298;

  public static final int mtrl_calendar_landscape_header_width = 0x7f070299;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f07029a;

  public static final int mtrl_calendar_month_horizontal_padding = 0x7f07029b;

  public static final int mtrl_calendar_month_vertical_padding = 0x7f07029c;

  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f07029d;

  public static final int mtrl_calendar_navigation_height = 0x7f07029e;

  public static final int mtrl_calendar_navigation_top_padding = 0x7f07029f;

  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0702a0;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0702a1;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0702a2;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0702a3;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0702a4;

  public static final int mtrl_calendar_text_input_padding_top = 0x7f0702a5;

  public static final int mtrl_calendar_title_baseline_to_top = 0x7f0702a6;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0702a7;

  public static final int mtrl_calendar_year_corner = 0x7f0702a8;

  public static final int mtrl_calendar_year_height = 0x7f0702a9;

  public static final int mtrl_calendar_year_horizontal_padding = 0x7f0702aa;

  public static final int mtrl_calendar_year_vertical_padding = 0x7f0702ab;

  public static final int mtrl_calendar_year_width = 0x7f0702ac;

  public static final int mtrl_card_checked_icon_margin = 0x7f0702ad;

  public static final int mtrl_card_checked_icon_size = 0x7f0702ae;

  public static final int mtrl_card_corner_radius = 0x7f0702af;

  public static final int mtrl_card_dragged_z = 0x7f0702b0;

  public static final int mtrl_card_elevation = 0x7f0702b1;

  public static final int mtrl_card_spacing = 0x7f0702b2;

  public static final int mtrl_chip_pressed_translation_z = 0x7f0702b3;

  public static final int mtrl_chip_text_size = 0x7f0702b4;

  public static final int mtrl_edittext_rectangle_top_offset = 0x7f0702b5;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0702b6;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0702b7;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0702b8;

  public static final int mtrl_extended_fab_bottom_padding = 0x7f0702b9;

  public static final int mtrl_extended_fab_corner_radius = 0x7f0702ba;

  public static final int mtrl_extended_fab_disabled_elevation = 0x7f0702bb;

  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0702bc;

  public static final int mtrl_extended_fab_elevation = 0x7f0702bd;

  public static final int mtrl_extended_fab_end_padding = 0x7f0702be;

  public static final int mtrl_extended_fab_end_padding_icon = 0x7f0702bf;

  public static final int mtrl_extended_fab_icon_size = 0x7f0702c0;

  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0702c1;

  public static final int mtrl_extended_fab_min_height = 0x7f0702c2;

  public static final int mtrl_extended_fab_min_width = 0x7f0702c3;

  public static final int mtrl_extended_fab_start_padding = 0x7f0702c4;

  public static final int mtrl_extended_fab_start_padding_icon = 0x7f0702c5;

  public static final int mtrl_extended_fab_top_padding = 0x7f0702c6;

  public static final int mtrl_extended_fab_translation_z_base = 0x7f0702c7;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0702c8;

  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0702c9;

  public static final int mtrl_fab_elevation = 0x7f0702ca;

  public static final int mtrl_fab_min_touch_target = 0x7f0702cb;

  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0702cc;

  public static final int mtrl_fab_translation_z_pressed = 0x7f0702cd;

  public static final int mtrl_high_ripple_default_alpha = 0x7f0702ce;

  public static final int mtrl_high_ripple_focused_alpha = 0x7f0702cf;

  public static final int mtrl_high_ripple_hovered_alpha = 0x7f0702d0;

  public static final int mtrl_high_ripple_pressed_alpha = 0x7f0702d1;

  public static final int mtrl_large_touch_target = 0x7f0702d2;

  public static final int mtrl_low_ripple_default_alpha = 0x7f0702d3;

  public static final int mtrl_low_ripple_focused_alpha = 0x7f0702d4;

  public static final int mtrl_low_ripple_hovered_alpha = 0x7f0702d5;

  public static final int mtrl_low_ripple_pressed_alpha = 0x7f0702d6;

  public static final int mtrl_min_touch_target_size = 0x7f0702d7;

  public static final int mtrl_navigation_elevation = 0x7f0702d8;

  public static final int mtrl_navigation_item_horizontal_padding = 0x7f0702d9;

  public static final int mtrl_navigation_item_icon_padding = 0x7f0702da;

  public static final int mtrl_navigation_item_icon_size = 0x7f0702db;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0702dc;

  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0702dd;

  public static final int mtrl_shape_corner_size_large_component = 0x7f0702de;

  public static final int mtrl_shape_corner_size_medium_component = 0x7f0702df;

  public static final int mtrl_shape_corner_size_small_component = 0x7f0702e0;

  public static final int mtrl_slider_halo_radius = 0x7f0702e1;

  public static final int mtrl_slider_label_padding = 0x7f0702e2;

  public static final int mtrl_slider_label_radius = 0x7f0702e3;

  public static final int mtrl_slider_label_square_side = 0x7f0702e4;

  public static final int mtrl_slider_thumb_elevation = 0x7f0702e5;

  public static final int mtrl_slider_thumb_radius = 0x7f0702e6;

  public static final int mtrl_slider_track_height = 0x7f0702e7;

  public static final int mtrl_slider_track_side_padding = 0x7f0702e8;

  public static final int mtrl_slider_track_top = 0x7f0702e9;

  public static final int mtrl_slider_widget_height = 0x7f0702ea;

  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0702eb;

  public static final int mtrl_snackbar_background_corner_radius = 0x7f0702ec;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0702ed;

  public static final int mtrl_snackbar_margin = 0x7f0702ee;

  public static final int mtrl_switch_thumb_elevation = 0x7f0702ef;

  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0702f0;

  public static final int mtrl_textinput_box_corner_radius_small = 0x7f0702f1;

  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0702f2;

  public static final int mtrl_textinput_box_stroke_width_default = 0x7f0702f3;

  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0702f4;

  public static final int mtrl_textinput_counter_margin_start = 0x7f0702f5;

  public static final int mtrl_textinput_end_icon_margin_start = 0x7f0702f6;

  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0702f7;

  public static final int mtrl_textinput_start_icon_margin_end = 0x7f0702f8;

  public static final int mtrl_toolbar_default_height = 0x7f0702f9;

  /**
   * The camel-case suffixes in the tooltip names do not change their order with each other. Among
   * arrowSize, cornerSize, minHeight, minWidth and padding, the first letters already differ,
   * except minHeight before minWidth by 'H' < 'W'.
   */
  public static final int mtrl_tooltip_arrowSize = 0x7f0702fa;

  public static final int mtrl_tooltip_cornerSize = 0x7f0702fb;

  public static final int mtrl_tooltip_minHeight = 0x7f0702fc;

  public static final int mtrl_tooltip_minWidth = 0x7f0702fd;

  public static final int mtrl_tooltip_padding = 0x7f0702fe;

  public static final int mtrl_transition_shared_axis_slide_distance = 0x7f0702ff;

  /**
   * The notification_ entries run from 0x300 to notification_top_pad_large_text at 0x30e, 15
   * entries. notification_top_pad precedes the _large_text form by the prefix rule.
   */
  public static final int notification_action_icon_size = 0x7f070300;

  public static final int notification_action_text_size = 0x7f070301;

  public static final int notification_big_circle_margin = 0x7f070302;

  public static final int notification_content_margin_start = 0x7f070303;

  public static final int notification_large_icon_height = 0x7f070304;

  public static final int notification_large_icon_width = 0x7f070305;

  public static final int notification_main_column_padding_top = 0x7f070306;

  public static final int notification_media_narrow_margin = 0x7f070307;

  public static final int notification_right_icon_size = 0x7f070308;

  public static final int notification_right_side_padding_top = 0x7f070309;

  public static final int notification_small_icon_background_padding = 0x7f07030a;

  public static final int notification_small_icon_size_as_large = 0x7f07030b;

  public static final int notification_subtext_size = 0x7f07030c;

  public static final int notification_top_pad = 0x7f07030d;

  public static final int notification_top_pad_large_text = 0x7f07030e;

  /**
   * The five pickerview_ entries take 0x30f to 0x313. pickerview_textsize sorts before the
   * pickerview_topbar_ names because 'e' < 'o'.
   */
  public static final int pickerview_textsize = 0x7f07030f;

  public static final int pickerview_topbar_btn_textsize = 0x7f070310;

  public static final int pickerview_topbar_height = 0x7f070311;

  public static final int pickerview_topbar_padding = 0x7f070312;

  public static final int pickerview_topbar_title_textsize = 0x7f070313;

  public static final int prospect_list_star_height = 0x7f070314;

  public static final int prospect_list_star_width = 0x7f070315;

  public static final int snap_radius = 0x7f070316;

  public static final int studentInfoHeight = 0x7f070317;

  public static final int subtitle_corner_radius = 0x7f070318;

  public static final int subtitle_outline_width = 0x7f070319;

  public static final int subtitle_shadow_offset = 0x7f07031a;

  public static final int subtitle_shadow_radius = 0x7f07031b;

  public static final int target_radius = 0x7f07031c;

  /**
   * Despite its leading "test_", this is an ordinary entry with id 0x31d; nothing in this class
   * treats it differently. It sorts after target_radius (0x31c) because "te" is above "ta".
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7f07031d;

  public static final int tooltip_corner_radius = 0x7f07031e;

  public static final int tooltip_horizontal_padding = 0x7f07031f;

  public static final int tooltip_margin = 0x7f070320;

  public static final int tooltip_precise_anchor_extra_offset = 0x7f070321;

  public static final int tooltip_precise_anchor_threshold = 0x7f070322;

  public static final int tooltip_vertical_padding = 0x7f070323;

  public static final int tooltip_y_offset_non_touch = 0x7f070324;

  public static final int tooltip_y_offset_touch = 0x7f070325;

  /**
   * The ucrop_ block closes the table: 22 entries from 0x326 to 0x33b. The names are used exactly
   * as written; any reference must match them character for character.
   */
  public static final int ucrop_default_crop_frame_stoke_width = 0x7f070326;

  public static final int ucrop_default_crop_grid_stoke_width = 0x7f070327;

  public static final int ucrop_default_crop_logo_size = 0x7f070328;

  public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f070329;

  public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f07032a;

  public static final int ucrop_default_crop_rect_min_size = 0x7f07032b;

  public static final int ucrop_height_crop_aspect_ratio_text = 0x7f07032c;

  public static final int ucrop_height_divider_shadow = 0x7f07032d;

  public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f07032e;

  public static final int ucrop_height_wrapper_controls = 0x7f07032f;

  public static final int ucrop_height_wrapper_states = 0x7f070330;

  public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f070331;

  public static final int ucrop_margin_top_controls_text = 0x7f070332;

  public static final int ucrop_margin_top_widget_text = 0x7f070333;

  public static final int ucrop_padding_crop_frame = 0x7f070334;

  public static final int ucrop_progress_size = 0x7f070335;

  public static final int ucrop_size_dot_scale_text_view = 0x7f070336;

  public static final int ucrop_size_wrapper_rotate_button = 0x7f070337;

  public static final int ucrop_text_size_controls_text = 0x7f070338;

  public static final int ucrop_text_size_widget_text = 0x7f070339;

  public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f07033a;

  /**
   * The final id, 0x33b or 827, means the table holds 828 dimension ids, indices 0 through 827.
   * Any int outside 0x7f070000 to 0x7f07033b is not one of the ids in this class.
   */
  public static final int ucrop_width_middle_wheel_progress_line = 0x7f07033b;

  /**
   * Never called from inside the class. Because it is private, no other class can create an
   * instance, so the constants are always read statically.
   */
  private R$dimen() {}
}
