/*
 * Names dimension int values as public static fields, first a set of named entries and then a
 * block of 320 fields, x1 to x320. That block holds consecutive values from 2131100470 to
 * 2131100789. Fields are declared in string order of their names rather than numeric order, and
 * each value is one above the field before it inside the block, so the digits in a name do not
 * give its offset. Any lookup by number has to name the field or use an explicit table, not
 * arithmetic on x1.
 */
package app.resources;

/**
 * Final, so no subclass can add or hide fields; together with the private constructor, every field
 * is reached only through the class name.
 */
public final class DimenRes {
  /**
   * Private and empty, so no code outside this class can create an instance.
   */
  private DimenRes() {
  }

  /**
   * None of these fields is final, so none is a constant expression: they cannot serve as switch
   * case labels or annotation element values, and an assignment from any class changes what every
   * later read returns.
   */
  public static int bottom_bar_textsize = 2131099730;

  public static int doctor_name_textsize = 2131099794;

  public static int doctor_title_textsize = 2131099795;

  /**
   * The next value, pickerview_label_textsize at 2131100444, is 645 above fab_margin (2131099799),
   * so values are not dense across groups and one cannot be derived from a neighbour by a fixed
   * offset.
   */
  public static int fab_margin = 2131099799;

  /**
   * The four pickerview values run consecutively from 2131100444 to 2131100447.
   */
  public static int pickerview_label_textsize = 2131100444;

  public static int pickerview_textsize = 2131100445;

  public static int pickerview_topbar_btn_textsize = 2131100446;

  public static int pickerview_topbar_title_textsize = 2131100447;

  /**
   * text_body through titlebar_height run consecutively from 2131100456 to 2131100461; the x block
   * then starts at 2131100470, leaving eight values between them unused by this class.
   */
  public static int text_body = 2131100456;

  public static int text_caption = 2131100457;

  public static int text_subhead = 2131100458;

  public static int text_title = 2131100459;

  public static int titlebar_font_size = 2131100460;

  public static int titlebar_height = 2131100461;

  /**
   * First of the 320-field block; every later x value is this one plus the field's position in
   * declaration order.
   */
  public static int x1 = 2131100470;

  /**
   * Comes directly after x1 because "x10" sorts before "x2" as a string, so x10 is 2131100471, the
   * value a numeric reading would expect for x2.
   */
  public static int x10 = 2131100471;

  /**
   * "x10" is a prefix of "x100", so x100 follows x10 and holds 2131100472, only two above x1.
   */
  public static int x100 = 2131100472;

  public static int x101 = 2131100473;

  public static int x102 = 2131100474;

  public static int x103 = 2131100475;

  public static int x104 = 2131100476;

  public static int x105 = 2131100477;

  public static int x106 = 2131100478;

  public static int x107 = 2131100479;

  public static int x108 = 2131100480;

  public static int x109 = 2131100481;

  /**
   * x11 comes only after x100 to x109 have been listed, so its value is 2131100482, twelve above
   * x1.
   */
  public static int x11 = 2131100482;

  public static int x110 = 2131100483;

  public static int x111 = 2131100484;

  public static int x112 = 2131100485;

  public static int x113 = 2131100486;

  public static int x114 = 2131100487;

  public static int x115 = 2131100488;

  public static int x116 = 2131100489;

  public static int x117 = 2131100490;

  public static int x118 = 2131100491;

  public static int x119 = 2131100492;

  public static int x12 = 2131100493;

  public static int x120 = 2131100494;

  public static int x121 = 2131100495;

  public static int x122 = 2131100496;

  public static int x123 = 2131100497;

  public static int x124 = 2131100498;

  public static int x125 = 2131100499;

  public static int x126 = 2131100500;

  public static int x127 = 2131100501;

  public static int x128 = 2131100502;

  public static int x129 = 2131100503;

  public static int x13 = 2131100504;

  public static int x130 = 2131100505;

  public static int x131 = 2131100506;

  public static int x132 = 2131100507;

  public static int x133 = 2131100508;

  public static int x134 = 2131100509;

  public static int x135 = 2131100510;

  public static int x136 = 2131100511;

  public static int x137 = 2131100512;

  public static int x138 = 2131100513;

  public static int x139 = 2131100514;

  public static int x14 = 2131100515;

  public static int x140 = 2131100516;

  public static int x141 = 2131100517;

  public static int x142 = 2131100518;

  public static int x143 = 2131100519;

  public static int x144 = 2131100520;

  public static int x145 = 2131100521;

  public static int x146 = 2131100522;

  public static int x147 = 2131100523;

  public static int x148 = 2131100524;

  public static int x149 = 2131100525;

  public static int x15 = 2131100526;

  public static int x150 = 2131100527;

  public static int x151 = 2131100528;

  public static int x152 = 2131100529;

  public static int x153 = 2131100530;

  public static int x154 = 2131100531;

  public static int x155 = 2131100532;

  public static int x156 = 2131100533;

  public static int x157 = 2131100534;

  public static int x158 = 2131100535;

  public static int x159 = 2131100536;

  public static int x16 = 2131100537;

  public static int x160 = 2131100538;

  public static int x161 = 2131100539;

  public static int x162 = 2131100540;

  public static int x163 = 2131100541;

  public static int x164 = 2131100542;

  public static int x165 = 2131100543;

  public static int x166 = 2131100544;

  public static int x167 = 2131100545;

  public static int x168 = 2131100546;

  public static int x169 = 2131100547;

  public static int x17 = 2131100548;

  public static int x170 = 2131100549;

  public static int x171 = 2131100550;

  public static int x172 = 2131100551;

  public static int x173 = 2131100552;

  public static int x174 = 2131100553;

  public static int x175 = 2131100554;

  public static int x176 = 2131100555;

  public static int x177 = 2131100556;

  public static int x178 = 2131100557;

  public static int x179 = 2131100558;

  /**
   * x18 follows x179 and holds 2131100559; each two-digit x1n here is pushed back by the ten
   * three-digit names that share its prefix.
   */
  public static int x18 = 2131100559;

  public static int x180 = 2131100560;

  public static int x181 = 2131100561;

  public static int x182 = 2131100562;

  public static int x183 = 2131100563;

  public static int x184 = 2131100564;

  public static int x185 = 2131100565;

  public static int x186 = 2131100566;

  public static int x187 = 2131100567;

  public static int x188 = 2131100568;

  public static int x189 = 2131100569;

  public static int x19 = 2131100570;

  public static int x190 = 2131100571;

  public static int x191 = 2131100572;

  public static int x192 = 2131100573;

  public static int x193 = 2131100574;

  public static int x194 = 2131100575;

  public static int x195 = 2131100576;

  public static int x196 = 2131100577;

  public static int x197 = 2131100578;

  public static int x198 = 2131100579;

  public static int x199 = 2131100580;

  /**
   * x2 is 2131100581, which is 111 above x1: the names between them are x10 to x19 and x100 to
   * x199, 110 in all.
   */
  public static int x2 = 2131100581;

  /**
   * Same pattern as x10: x20 directly follows x2 at 2131100582.
   */
  public static int x20 = 2131100582;

  public static int x200 = 2131100583;

  public static int x201 = 2131100584;

  public static int x202 = 2131100585;

  public static int x203 = 2131100586;

  public static int x204 = 2131100587;

  public static int x205 = 2131100588;

  public static int x206 = 2131100589;

  public static int x207 = 2131100590;

  public static int x208 = 2131100591;

  public static int x209 = 2131100592;

  /**
   * x21 follows x200 to x209, so it holds 2131100593, eleven above x20.
   */
  public static int x21 = 2131100593;

  public static int x210 = 2131100594;

  public static int x211 = 2131100595;

  public static int x212 = 2131100596;

  public static int x213 = 2131100597;

  public static int x214 = 2131100598;

  public static int x215 = 2131100599;

  public static int x216 = 2131100600;

  public static int x217 = 2131100601;

  public static int x218 = 2131100602;

  public static int x219 = 2131100603;

  public static int x22 = 2131100604;

  public static int x220 = 2131100605;

  public static int x221 = 2131100606;

  public static int x222 = 2131100607;

  public static int x223 = 2131100608;

  public static int x224 = 2131100609;

  public static int x225 = 2131100610;

  public static int x226 = 2131100611;

  public static int x227 = 2131100612;

  public static int x228 = 2131100613;

  public static int x229 = 2131100614;

  public static int x23 = 2131100615;

  public static int x230 = 2131100616;

  public static int x231 = 2131100617;

  public static int x232 = 2131100618;

  public static int x233 = 2131100619;

  public static int x234 = 2131100620;

  public static int x235 = 2131100621;

  public static int x236 = 2131100622;

  public static int x237 = 2131100623;

  public static int x238 = 2131100624;

  public static int x239 = 2131100625;

  public static int x24 = 2131100626;

  public static int x240 = 2131100627;

  public static int x241 = 2131100628;

  public static int x242 = 2131100629;

  public static int x243 = 2131100630;

  public static int x244 = 2131100631;

  public static int x245 = 2131100632;

  public static int x246 = 2131100633;

  public static int x247 = 2131100634;

  public static int x248 = 2131100635;

  public static int x249 = 2131100636;

  public static int x25 = 2131100637;

  public static int x250 = 2131100638;

  public static int x251 = 2131100639;

  public static int x252 = 2131100640;

  public static int x253 = 2131100641;

  public static int x254 = 2131100642;

  public static int x255 = 2131100643;

  public static int x256 = 2131100644;

  public static int x257 = 2131100645;

  public static int x258 = 2131100646;

  public static int x259 = 2131100647;

  public static int x26 = 2131100648;

  public static int x260 = 2131100649;

  public static int x261 = 2131100650;

  public static int x262 = 2131100651;

  public static int x263 = 2131100652;

  public static int x264 = 2131100653;

  public static int x265 = 2131100654;

  public static int x266 = 2131100655;

  public static int x267 = 2131100656;

  public static int x268 = 2131100657;

  public static int x269 = 2131100658;

  public static int x27 = 2131100659;

  public static int x270 = 2131100660;

  public static int x271 = 2131100661;

  public static int x272 = 2131100662;

  public static int x273 = 2131100663;

  public static int x274 = 2131100664;

  public static int x275 = 2131100665;

  public static int x276 = 2131100666;

  public static int x277 = 2131100667;

  public static int x278 = 2131100668;

  public static int x279 = 2131100669;

  public static int x28 = 2131100670;

  public static int x280 = 2131100671;

  public static int x281 = 2131100672;

  public static int x282 = 2131100673;

  public static int x283 = 2131100674;

  public static int x284 = 2131100675;

  public static int x285 = 2131100676;

  public static int x286 = 2131100677;

  public static int x287 = 2131100678;

  public static int x288 = 2131100679;

  public static int x289 = 2131100680;

  public static int x29 = 2131100681;

  public static int x290 = 2131100682;

  public static int x291 = 2131100683;

  public static int x292 = 2131100684;

  public static int x293 = 2131100685;

  public static int x294 = 2131100686;

  public static int x295 = 2131100687;

  public static int x296 = 2131100688;

  public static int x297 = 2131100689;

  public static int x298 = 2131100690;

  public static int x299 = 2131100691;

  /**
   * x3 is 2131100692, again 111 above x2, since x20 to x29 and x200 to x299 fall between them.
   */
  public static int x3 = 2131100692;

  public static int x30 = 2131100693;

  /**
   * Only x300 to x320 exist among three-digit names starting with 3, so the x3 run is shorter than
   * the x1 and x2 runs.
   */
  public static int x300 = 2131100694;

  public static int x301 = 2131100695;

  public static int x302 = 2131100696;

  public static int x303 = 2131100697;

  public static int x304 = 2131100698;

  public static int x305 = 2131100699;

  public static int x306 = 2131100700;

  public static int x307 = 2131100701;

  public static int x308 = 2131100702;

  public static int x309 = 2131100703;

  /**
   * x31 follows x300 to x309 and holds 2131100704.
   */
  public static int x31 = 2131100704;

  public static int x310 = 2131100705;

  public static int x311 = 2131100706;

  public static int x312 = 2131100707;

  public static int x313 = 2131100708;

  public static int x314 = 2131100709;

  public static int x315 = 2131100710;

  public static int x316 = 2131100711;

  public static int x317 = 2131100712;

  public static int x318 = 2131100713;

  public static int x319 = 2131100714;

  /**
   * x32 follows x310 to x319; x320 after it is the only x32-prefixed three-digit name, so x33
   * lands at 2131100717.
   */
  public static int x32 = 2131100715;

  /**
   * Highest number in any name, yet its value 2131100716 is lower than every field from x33 on,
   * including x99.
   */
  public static int x320 = 2131100716;

  public static int x33 = 2131100717;

  public static int x34 = 2131100718;

  public static int x35 = 2131100719;

  public static int x36 = 2131100720;

  public static int x37 = 2131100721;

  public static int x38 = 2131100722;

  public static int x39 = 2131100723;

  /**
   * x4 is 2131100724, only 32 above x3: the 31 names between them are x30 to x39 plus x300 to
   * x320.
   */
  public static int x4 = 2131100724;

  public static int x40 = 2131100725;

  public static int x41 = 2131100726;

  public static int x42 = 2131100727;

  public static int x43 = 2131100728;

  public static int x44 = 2131100729;

  public static int x45 = 2131100730;

  public static int x46 = 2131100731;

  public static int x47 = 2131100732;

  public static int x48 = 2131100733;

  public static int x49 = 2131100734;

  /**
   * From x4 on there are no three-digit names, so each single-digit name is followed directly by
   * its ten two-digit names; x5 is 2131100735, eleven above x4.
   */
  public static int x5 = 2131100735;

  public static int x50 = 2131100736;

  public static int x51 = 2131100737;

  public static int x52 = 2131100738;

  public static int x53 = 2131100739;

  public static int x54 = 2131100740;

  public static int x55 = 2131100741;

  public static int x56 = 2131100742;

  public static int x57 = 2131100743;

  public static int x58 = 2131100744;

  public static int x59 = 2131100745;

  /**
   * x6 is 2131100746, eleven above x5, following x50 to x59.
   */
  public static int x6 = 2131100746;

  public static int x60 = 2131100747;

  public static int x61 = 2131100748;

  public static int x62 = 2131100749;

  public static int x63 = 2131100750;

  public static int x64 = 2131100751;

  public static int x65 = 2131100752;

  public static int x66 = 2131100753;

  public static int x67 = 2131100754;

  public static int x68 = 2131100755;

  public static int x69 = 2131100756;

  public static int x7 = 2131100757;

  public static int x70 = 2131100758;

  public static int x71 = 2131100759;

  public static int x72 = 2131100760;

  public static int x73 = 2131100761;

  public static int x74 = 2131100762;

  public static int x75 = 2131100763;

  public static int x76 = 2131100764;

  public static int x77 = 2131100765;

  public static int x78 = 2131100766;

  public static int x79 = 2131100767;

  /**
   * x8 is 2131100768, following x70 to x79 in the same eleven-step pattern.
   */
  public static int x8 = 2131100768;

  public static int x80 = 2131100769;

  public static int x81 = 2131100770;

  public static int x82 = 2131100771;

  public static int x83 = 2131100772;

  public static int x84 = 2131100773;

  public static int x85 = 2131100774;

  public static int x86 = 2131100775;

  public static int x87 = 2131100776;

  public static int x88 = 2131100777;

  public static int x89 = 2131100778;

  /**
   * x9 is 2131100779; x90 to x99 follow at 2131100780 to 2131100789.
   */
  public static int x9 = 2131100779;

  public static int x90 = 2131100780;

  public static int x91 = 2131100781;

  public static int x92 = 2131100782;

  public static int x93 = 2131100783;

  public static int x94 = 2131100784;

  public static int x95 = 2131100785;

  public static int x96 = 2131100786;

  public static int x97 = 2131100787;

  public static int x98 = 2131100788;

  /**
   * Last field and highest value in the block: 2131100470 plus 319 gives 2131100789, matching the
   * 320 x fields.
   */
  public static int x99 = 2131100789;
}
