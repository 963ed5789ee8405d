/*
 * Holds a flat table of named integer IDs as public static int fields on a class that has no
 * methods, so callers simply read a field such as StringResources.app_name and get its int. Field
 * values rise strictly as field names go down the table, which is in character order of the names,
 * so neighbouring names usually get neighbouring numbers. The shared state is the set of static
 * fields itself. They are not final, so one assignment anywhere changes what every later reader in
 * the same class loader sees. No call order is needed beyond normal class initialization, which
 * assigns every value before the first read.
 */
package app.resources;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated from outside and serves purely as a static holder. Because the fields lack the
 * final modifier they are not compile-time constants. As a result, Java cannot use them as switch
 * case labels and does not inline their values into other classes, so each read site fetches the
 * current value at run time.
 */
public final class StringResources {
    public static int about_us_content = 2131755035;
    public static int about_us_copyright = 2131755036;
    public static int about_us_icp = 2131755037;
    public static int about_us_log_off = 2131755038;
    public static int about_us_privacy_title = 2131755039;
    public static int about_us_protocol_privacy = 2131755040;
    public static int about_us_protocol_user = 2131755041;
    public static int about_us_user_title = 2131755042;
    /**
     * The agc_ block is 59 fields whose values run without gaps from 2131755043 to 2131755101,
     * sorted by the long suffix. Treat each name as an opaque key and copy it exactly, since a
     * single changed character names a different field or none at all.
     */
    public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131755043;
    public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131755044;
    public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131755045;
    public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131755046;
    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131755047;
    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131755048;
    /**
     * agc_1F79ACBA… is one of four agc_ suffixes with no agc_plugin_ field of the same suffix. The
     * others are B9EAB77A…, D96112F0… and F56D9E20…
     */
    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131755049;
    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131755050;
    public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131755051;
    public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131755052;
    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131755053;
    public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131755054;
    public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131755055;
    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131755056;
    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131755057;
    public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131755058;
    public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131755059;
    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131755060;
    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131755061;
    public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131755062;
    public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131755063;
    public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131755064;
    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131755065;
    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131755066;
    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131755067;
    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131755068;
    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131755069;
    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131755070;
    public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131755071;
    public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131755072;
    public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131755073;
    public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131755074;
    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131755075;
    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131755076;
    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131755077;
    public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131755078;
    public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131755079;
    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131755080;
    public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131755081;
    public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131755082;
    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131755083;
    public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131755084;
    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131755085;
    public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131755086;
    /**
     * Because agc_B9EAB77A… has no plugin twin, the distance between paired entries drops from 59
     * to 58 after this point. For example, agc_B67855… is 2131755086 and its plugin twin is
     * 2131755145 (59 apart), while agc_BBDF9F… is 2131755088 against 2131755146 (58 apart).
     */
    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131755087;
    public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131755088;
    public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131755089;
    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131755090;
    public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131755091;
    public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131755092;
    public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131755093;
    public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131755094;
    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131755095;
    public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131755096;
    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131755097;
    public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131755098;
    /**
     * agc_F56D9E20… is the last unpaired agc_ entry. After it the pair distance becomes 57:
     * agc_FD0DD1… at 2131755101 pairs with agc_plugin_FD0DD1… at 2131755158.
     */
    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131755099;
    public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131755100;
    public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131755101;
    /**
     * The agc_plugin_ block is 57 fields from 2131755102 to 2131755158, starting exactly one above
     * the last agc_ value. It shares 55 suffixes with agc_, but the offset between twins is 59, 58
     * or 57 depending on position. Look each one up by name rather than converting between the two
     * blocks with fixed arithmetic.
     */
    public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131755102;
    public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131755103;
    public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131755104;
    public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131755105;
    public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131755106;
    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131755107;
    /**
     * agc_plugin_20C39C… has no agc_ twin. It sits where agc_1F79ACBA… sits in the other block, so
     * the pair offset stays 59 here; agc_2CF9BE… 2131755050 maps to agc_plugin_2CF9BE… 2131755109.
     */
    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131755108;
    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131755109;
    public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131755110;
    public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131755111;
    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131755112;
    public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131755113;
    public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131755114;
    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131755115;
    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131755116;
    public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131755117;
    public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131755118;
    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131755119;
    public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131755120;
    public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131755121;
    public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131755122;
    public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131755123;
    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131755124;
    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131755125;
    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131755126;
    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131755127;
    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131755128;
    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131755129;
    public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131755130;
    public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131755131;
    public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131755132;
    public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131755133;
    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131755134;
    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131755135;
    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131755136;
    public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131755137;
    public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131755138;
    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131755139;
    public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131755140;
    public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131755141;
    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131755142;
    public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131755143;
    public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131755144;
    public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131755145;
    public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131755146;
    public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131755147;
    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131755148;
    public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131755149;
    public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131755150;
    public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131755151;
    public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131755152;
    /**
     * agc_plugin_DA2F07… is the second plugin-only suffix. It fills the slot of agc_D96112F0…, so
     * pairs around it keep offset 58; agc_E0F2A5… 2131755096 pairs with 2131755154.
     */
    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131755153;
    public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131755154;
    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131755155;
    public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131755156;
    public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131755157;
    public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131755158;
    /**
     * app_name takes 2131755160, two above the last agc_plugin_ value. No field here holds
     * 2131755159, so values are not contiguous across the whole table, and adding an offset to
     * reach a neighbour can land on an unused number.
     */
    public static int app_name = 2131755160;
    /**
     * The assess_ block covers five subjects, 0 to 4, each with options 0 to 5 followed by its
     * title. That is seven values per subject, 35 in all, from 2131755162 to 2131755196. Inside
     * this block, option k of subject n is 2131755162 + 7n + k and the title is 2131755168 + 7n.
     * For example, subject 2 option 3 is 162 + 14 + 3 = 179, matching 2131755179, and subject 3's
     * title is 168 + 21 = 189. Any rename or insertion in the block breaks this formula.
     */
    public static int assess_subject0_option0 = 2131755162;
    public static int assess_subject0_option1 = 2131755163;
    public static int assess_subject0_option2 = 2131755164;
    public static int assess_subject0_option3 = 2131755165;
    public static int assess_subject0_option4 = 2131755166;
    public static int assess_subject0_option5 = 2131755167;
    public static int assess_subject0_title = 2131755168;
    public static int assess_subject1_option0 = 2131755169;
    public static int assess_subject1_option1 = 2131755170;
    public static int assess_subject1_option2 = 2131755171;
    public static int assess_subject1_option3 = 2131755172;
    public static int assess_subject1_option4 = 2131755173;
    public static int assess_subject1_option5 = 2131755174;
    public static int assess_subject1_title = 2131755175;
    public static int assess_subject2_option0 = 2131755176;
    public static int assess_subject2_option1 = 2131755177;
    public static int assess_subject2_option2 = 2131755178;
    public static int assess_subject2_option3 = 2131755179;
    public static int assess_subject2_option4 = 2131755180;
    public static int assess_subject2_option5 = 2131755181;
    public static int assess_subject2_title = 2131755182;
    public static int assess_subject3_option0 = 2131755183;
    public static int assess_subject3_option1 = 2131755184;
    public static int assess_subject3_option2 = 2131755185;
    public static int assess_subject3_option3 = 2131755186;
    public static int assess_subject3_option4 = 2131755187;
    public static int assess_subject3_option5 = 2131755188;
    public static int assess_subject3_title = 2131755189;
    public static int assess_subject4_option0 = 2131755190;
    public static int assess_subject4_option1 = 2131755191;
    public static int assess_subject4_option2 = 2131755192;
    public static int assess_subject4_option3 = 2131755193;
    public static int assess_subject4_option4 = 2131755194;
    public static int assess_subject4_option5 = 2131755195;
    public static int assess_subject4_title = 2131755196;
    /**
     * The audio_ fields take 2131755197 to 2131755201, sorted cancel_send_press,
     * cancel_send_scroll, record_press, send_press, time_short.
     */
    public static int audio_cancel_send_press = 2131755197;
    public static int audio_cancel_send_scroll = 2131755198;
    public static int audio_record_press = 2131755199;
    public static int audio_send_press = 2131755200;
    public static int audio_time_short = 2131755201;
    /**
     * cancel jumps to 2131755219; no field here uses 2131755202 through 2131755218.
     */
    public static int cancel = 2131755219;
    public static int chat_empty = 2131755223;
    public static int chat_message_log_off = 2131755224;
    public static int chat_message_name_log_off = 2131755225;
    public static int chat_message_press_speak = 2131755226;
    public static int chat_search = 2131755227;
    public static int chat_search_empty = 2131755228;
    public static int chat_search_hint = 2131755229;
    public static int chat_title = 2131755230;
    public static int complete = 2131755232;
    public static int confirm = 2131755233;
    public static int customer_service_number = 2131755234;
    public static int day = 2131755235;
    public static int double_click_exit = 2131755236;
    public static int edit_text_input = 2131755237;
    /**
     * ehs_assess_subject0_title is a separate field at 2131755238, distinct from
     * assess_subject0_title at 2131755168 and from the patient_ehs_ group further down.
     */
    public static int ehs_assess_subject0_title = 2131755238;
    /**
     * The error_code_ suffixes sort as characters, not numbers, so error_code_500 at 2131755244
     * comes after error_code_1121 at 2131755243. The order of values says nothing about the size
     * of the code in the name.
     */
    public static int error_code_1101 = 2131755240;
    public static int error_code_1102 = 2131755241;
    public static int error_code_1111 = 2131755242;
    public static int error_code_1121 = 2131755243;
    public static int error_code_500 = 2131755244;
    /**
     * The error_doctor_ fields run 2131755245 to 2131755252. Within them, product, product_format
     * and product_send are consecutive, as are withdraw and withdraw_detail, because a name sorts
     * right before its own extensions.
     */
    public static int error_doctor_apply = 2131755245;
    public static int error_doctor_income = 2131755246;
    public static int error_doctor_info = 2131755247;
    public static int error_doctor_product = 2131755248;
    public static int error_doctor_product_format = 2131755249;
    public static int error_doctor_product_send = 2131755250;
    public static int error_doctor_withdraw = 2131755251;
    public static int error_doctor_withdraw_detail = 2131755252;
    /**
     * error_download is 2131755253 and error_im_audio_send is 2131755255; no field here holds
     * 2131755254, so the error_ family is not one unbroken run.
     */
    public static int error_download = 2131755253;
    public static int error_im_audio_send = 2131755255;
    public static int error_im_image_send = 2131755256;
    public static int error_im_text_send = 2131755257;
    /**
     * From error_network at 2131755258 through error_user_nickname_update at 2131755277 the values
     * are consecutive, sorted oss, patient, same_file, system, universal, user.
     */
    public static int error_network = 2131755258;
    public static int error_oss_update = 2131755259;
    public static int error_oss_update_client = 2131755260;
    public static int error_oss_update_service = 2131755261;
    public static int error_patient_ed_detail_get = 2131755262;
    public static int error_patient_ed_get = 2131755263;
    public static int error_patient_ehs_get = 2131755264;
    public static int error_patient_iief5_get = 2131755265;
    public static int error_patient_info_get = 2131755266;
    public static int error_same_file = 2131755267;
    public static int error_system_ali_oss_get = 2131755268;
    public static int error_system_feedback_send = 2131755269;
    public static int error_system_new_version_get = 2131755270;
    public static int error_universal = 2131755271;
    public static int error_user_avatar_update = 2131755272;
    public static int error_user_code_get = 2131755273;
    public static int error_user_info = 2131755274;
    public static int error_user_login = 2131755275;
    public static int error_user_logout = 2131755276;
    public static int error_user_nickname_update = 2131755277;
    /**
     * The feedback_ group takes 2131755281 to 2131755288 after an unused stretch of 2131755278 to
     * 2131755280.
     */
    public static int feedback_content_hint = 2131755281;
    public static int feedback_content_length_error = 2131755282;
    public static int feedback_content_title = 2131755283;
    public static int feedback_loading = 2131755284;
    public static int feedback_phone_hint = 2131755285;
    public static int feedback_phone_title = 2131755286;
    public static int feedback_success = 2131755287;
    public static int feedback_title = 2131755288;
    /**
     * Time-unit names are scattered by alphabetical placement rather than grouped: day 2131755235,
     * hour 2131755297, minute 2131755423, month 2131755424, year 2131755745. Do not expect related
     * units to have nearby IDs.
     */
    public static int hour = 2131755297;
    /**
     * The identity_ group is 32 consecutive values, 2131755299 to 2131755330. The numbered
     * suffixes are only those listed: submit_content_2 and _4, and submit_status_2, _3 and _4.
     */
    public static int identity_basic = 2131755299;
    public static int identity_basic_address = 2131755300;
    public static int identity_basic_address_hint = 2131755301;
    public static int identity_basic_good_at = 2131755302;
    public static int identity_basic_good_at_hint = 2131755303;
    public static int identity_basic_intro = 2131755304;
    public static int identity_basic_intro_hint = 2131755305;
    public static int identity_basic_name = 2131755306;
    public static int identity_basic_name_hint = 2131755307;
    public static int identity_basic_title = 2131755308;
    public static int identity_basic_title_hint = 2131755309;
    public static int identity_basic_workplace = 2131755310;
    public static int identity_basic_workplace_hint = 2131755311;
    public static int identity_example = 2131755312;
    public static int identity_license = 2131755313;
    public static int identity_license_hint = 2131755314;
    public static int identity_license_title_hint = 2131755315;
    public static int identity_license_title_hint2 = 2131755316;
    public static int identity_license_title_title = 2131755317;
    public static int identity_license_work_hint = 2131755318;
    public static int identity_license_work_hint2 = 2131755319;
    public static int identity_license_work_title = 2131755320;
    public static int identity_submit = 2131755321;
    public static int identity_submit_connect = 2131755322;
    public static int identity_submit_content_2 = 2131755323;
    public static int identity_submit_content_4 = 2131755324;
    public static int identity_submit_resubmit = 2131755325;
    public static int identity_submit_resubmit_title = 2131755326;
    public static int identity_submit_status_2 = 2131755327;
    public static int identity_submit_status_3 = 2131755328;
    public static int identity_submit_status_4 = 2131755329;
    public static int identity_title = 2131755330;
    /**
     * The income_ group takes 2131755331 to 2131755334, sorted details, empty, sum_title,
     * today_title.
     */
    public static int income_details = 2131755331;
    public static int income_empty = 2131755332;
    public static int income_sum_title = 2131755333;
    public static int income_today_title = 2131755334;
    /**
     * The introduction_ fields interleave subtitles and titles per page because "subtitle" sorts
     * before "title". Also, start at 2131755339 falls between the second and third pages, since
     * "start" sorts between "second" and "third".
     */
    public static int introduction_first_subtitle = 2131755335;
    public static int introduction_first_title = 2131755336;
    public static int introduction_second_subtitle = 2131755337;
    public static int introduction_second_title = 2131755338;
    public static int introduction_start = 2131755339;
    public static int introduction_third_subtitle = 2131755340;
    public static int introduction_third_title = 2131755341;
    /**
     * list_footer_error at 2131755352 follows an unused stretch of 2131755342 to 2131755351, ten
     * values.
     */
    public static int list_footer_error = 2131755352;
    /**
     * In character order "_" sorts before lowercase letters, so the log_off_ fields
     * (2131755353–2131755355) come before login (2131755356), which comes before logout_
     * (2131755372–2131755373).
     */
    public static int log_off_confirm = 2131755353;
    public static int log_off_content = 2131755354;
    public static int log_off_title = 2131755355;
    public static int login = 2131755356;
    public static int login_code_hint = 2131755357;
    public static int login_describe = 2131755358;
    public static int login_describe2 = 2131755359;
    public static int login_describe3 = 2131755360;
    public static int login_get_code = 2131755361;
    public static int login_get_code_send = 2131755362;
    public static int login_phone_error = 2131755363;
    public static int login_phone_hint = 2131755364;
    public static int login_protocol = 2131755365;
    public static int login_protocol_and = 2131755366;
    public static int login_protocol_error = 2131755367;
    public static int login_protocol_privacy = 2131755368;
    public static int login_protocol_user = 2131755369;
    public static int login_test = 2131755370;
    public static int login_wait = 2131755371;
    public static int logout_content = 2131755372;
    public static int logout_title = 2131755373;
    /**
     * The main_tab_ fields are 2131755390 and 2131755391; no field here uses 2131755374 through
     * 2131755389.
     */
    public static int main_tab_mine = 2131755390;
    public static int main_tab_monitor = 2131755391;
    /**
     * The mine_ group runs 2131755414 to 2131755422 and is followed directly by minute and month.
     */
    public static int mine_about_us = 2131755414;
    public static int mine_price_one_title = 2131755415;
    public static int mine_price_pack_title = 2131755416;
    public static int mine_price_title = 2131755417;
    public static int mine_setting = 2131755418;
    public static int mine_today_income = 2131755419;
    public static int mine_total_income = 2131755420;
    public static int mine_user_feedback = 2131755421;
    public static int mine_withdraw_title = 2131755422;
    public static int minute = 2131755423;
    public static int month = 2131755424;
    /**
     * The my_info_ group starts at 2131755487 after 62 unused values (2131755425–2131755486).
     * my_into_title is a separate field at 2131755499, distinct from my_info_title at 2131755496.
     */
    public static int my_info_account = 2131755487;
    public static int my_info_apply_loading = 2131755488;
    public static int my_info_apply_progress = 2131755489;
    public static int my_info_apply_unusual = 2131755490;
    public static int my_info_avatar = 2131755491;
    public static int my_info_good_at = 2131755492;
    public static int my_info_intro = 2131755493;
    public static int my_info_logout = 2131755494;
    public static int my_info_logout_title = 2131755495;
    public static int my_info_title = 2131755496;
    public static int my_info_update_info = 2131755497;
    public static int my_info_workplace = 2131755498;
    public static int my_into_title = 2131755499;
    public static int next = 2131755500;
    public static int notice = 2131755501;
    /**
     * The patient_ group is 62 consecutive values, 2131755507 to 2131755568, covering the detail,
     * ehs, health and iief5 subgroups in that order.
     */
    public static int patient_detail_age_unit = 2131755507;
    public static int patient_detail_chat = 2131755508;
    public static int patient_detail_ehs = 2131755509;
    public static int patient_detail_empty = 2131755510;
    public static int patient_detail_files = 2131755511;
    public static int patient_detail_iief5 = 2131755512;
    public static int patient_detail_info = 2131755513;
    public static int patient_detail_modify_remark = 2131755514;
    public static int patient_detail_monitor = 2131755515;
    public static int patient_detail_nick_name = 2131755516;
    public static int patient_detail_phone = 2131755517;
    public static int patient_detail_remark_describe = 2131755518;
    public static int patient_detail_remark_hint = 2131755519;
    public static int patient_detail_remark_title = 2131755520;
    public static int patient_ehs_assess_time = 2131755521;
    /**
     * The EHS level suffixes sort as words, so value order is first 2131755522, fourth 2131755523,
     * second 2131755524, third 2131755525. Ordinal meaning cannot be recovered by comparing these
     * IDs.
     */
    public static int patient_ehs_level_first_result = 2131755522;
    public static int patient_ehs_level_fourth_result = 2131755523;
    public static int patient_ehs_level_second_result = 2131755524;
    public static int patient_ehs_level_third_result = 2131755525;
    public static int patient_ehs_level_unit = 2131755526;
    /**
     * patient_ehs_subject0_ has four options (0–3) at 2131755527 to 2131755530, unlike the six per
     * subject in the assess_ block, so the seven-step formula there does not apply here.
     */
    public static int patient_ehs_subject0_option0 = 2131755527;
    public static int patient_ehs_subject0_option1 = 2131755528;
    public static int patient_ehs_subject0_option2 = 2131755529;
    public static int patient_ehs_subject0_option3 = 2131755530;
    public static int patient_ehs_title = 2131755531;
    public static int patient_health_age = 2131755532;
    public static int patient_health_birth_has_children = 2131755533;
    public static int patient_health_birth_no_children = 2131755534;
    public static int patient_health_disease = 2131755535;
    public static int patient_health_drink_history_title = 2131755536;
    public static int patient_health_empty = 2131755537;
    public static int patient_health_everyday = 2131755538;
    public static int patient_health_height = 2131755539;
    public static int patient_health_height_union = 2131755540;
    public static int patient_health_marriage = 2131755541;
    public static int patient_health_marriage_married = 2131755542;
    public static int patient_health_marriage_unmarried = 2131755543;
    public static int patient_health_medicine_history_title = 2131755544;
    public static int patient_health_month_unit = 2131755545;
    public static int patient_health_morning_wood_no = 2131755546;
    public static int patient_health_morning_wood_yes = 2131755547;
    public static int patient_health_name = 2131755548;
    public static int patient_health_never = 2131755549;
    public static int patient_health_occasionally = 2131755550;
    public static int patient_health_often = 2131755551;
    public static int patient_health_operation_history = 2131755552;
    public static int patient_health_sex_and_birth = 2131755553;
    public static int patient_health_sex_have = 2131755554;
    public static int patient_health_sex_no = 2131755555;
    public static int patient_health_sick_time = 2131755556;
    public static int patient_health_smoke_history_title = 2131755557;
    public static int patient_health_title = 2131755558;
    public static int patient_health_weight = 2131755559;
    public static int patient_health_weight_union = 2131755560;
    public static int patient_health_wood_status_no = 2131755561;
    public static int patient_health_wood_status_yes = 2131755562;
    /**
     * The iief5 score suffixes run empty, medium, normal, serious, slight at 2131755563 to
     * 2131755567. This is alphabetical order, not an order of degree.
     */
    public static int patient_iief5_score_empty = 2131755563;
    public static int patient_iief5_score_medium = 2131755564;
    public static int patient_iief5_score_normal = 2131755565;
    public static int patient_iief5_score_serious = 2131755566;
    public static int patient_iief5_score_slight = 2131755567;
    public static int patient_iief5_title = 2131755568;
    /**
     * The permission_ block has five kinds, audio, blue_tooth, camera, images and location, with
     * three fields each in the order base, _error, _title. That gives 15 values from 2131755569.
     * Kind k's base is 2131755569 + 3k; for example camera, with k = 2, is 2131755575.
     */
    public static int permission_audio = 2131755569;
    public static int permission_audio_error = 2131755570;
    public static int permission_audio_title = 2131755571;
    public static int permission_blue_tooth = 2131755572;
    public static int permission_blue_tooth_error = 2131755573;
    public static int permission_blue_tooth_title = 2131755574;
    public static int permission_camera = 2131755575;
    public static int permission_camera_error = 2131755576;
    public static int permission_camera_title = 2131755577;
    public static int permission_images = 2131755578;
    public static int permission_images_error = 2131755579;
    public static int permission_images_title = 2131755580;
    public static int permission_location = 2131755581;
    public static int permission_location_error = 2131755582;
    public static int permission_location_title = 2131755583;
    /**
     * The price_ fields take 2131755584 to 2131755586; after them no field here uses 2131755587
     * through 2131755664, 78 values.
     */
    public static int price_dialog_title = 2131755584;
    public static int price_one_prompt = 2131755585;
    public static int price_pack_prompt = 2131755586;
    public static int record_detail_average_stronger = 2131755665;
    /**
     * Range suffixes sort by character, so between_140_190 (2131755666) precedes between_90_140
     * (2131755667). lower_90 is 2131755674 and than_190 is 2131755680, so these IDs do not follow
     * numeric range order.
     */
    public static int record_detail_between_140_190 = 2131755666;
    public static int record_detail_between_90_140 = 2131755667;
    public static int record_detail_boom_time = 2131755668;
    public static int record_detail_chart_title = 2131755669;
    public static int record_detail_empty = 2131755670;
    public static int record_detail_erectile_count = 2131755671;
    public static int record_detail_intervention_factor = 2131755672;
    public static int record_detail_large_stronger = 2131755673;
    public static int record_detail_lower_90 = 2131755674;
    public static int record_detail_measurement_mode = 2131755675;
    public static int record_detail_measurement_time = 2131755676;
    public static int record_detail_nothing = 2131755677;
    public static int record_detail_prompt = 2131755678;
    public static int record_detail_reference_range = 2131755679;
    public static int record_detail_than_190 = 2131755680;
    /**
     * The avss and npt pairs appear three times, as record_detail_type_, record_mode_ and
     * record_trend_, and in each pair avss is the lower value by one.
     */
    public static int record_detail_type_avss = 2131755681;
    public static int record_detail_type_npt = 2131755682;
    public static int record_detail_unit = 2131755683;
    public static int record_mode_avss = 2131755684;
    public static int record_mode_npt = 2131755685;
    public static int record_near_year = 2131755686;
    public static int record_title = 2131755687;
    public static int record_trend_avss = 2131755688;
    public static int record_trend_npt = 2131755689;
    /**
     * retry is 2131755690; select_city_ and select_photo_ then run 2131755695 to 2131755698 after
     * an unused 2131755691 to 2131755694.
     */
    public static int retry = 2131755690;
    public static int select_city_all = 2131755695;
    public static int select_city_title = 2131755696;
    public static int select_photo_camera = 2131755697;
    public static int select_photo_gallery = 2131755698;
    public static int send = 2131755699;
    public static int setting_push = 2131755700;
    /**
     * submit is 2131755704 after an unused 2131755701 to 2131755703, and text_doctor_level_ starts
     * at 2131755706, one past an unused 2131755705.
     */
    public static int submit = 2131755704;
    /**
     * Doctor level words sort as text, so five is 2131755706, four 2131755707, one 2131755708,
     * three 2131755709 and two 2131755710. A level number cannot be turned into an ID by adding it
     * to a base.
     */
    public static int text_doctor_level_five = 2131755706;
    public static int text_doctor_level_four = 2131755707;
    public static int text_doctor_level_one = 2131755708;
    public static int text_doctor_level_three = 2131755709;
    public static int text_doctor_level_two = 2131755710;
    public static int unknown = 2131755711;
    public static int upgrade = 2131755712;
    public static int version_title = 2131755713;
    /**
     * The withdraw_ group is 31 consecutive values, 2131755714 to 2131755744. Account, bank and
     * name each have error, hint and title fields in that order.
     */
    public static int withdraw_account_error = 2131755714;
    public static int withdraw_account_hint = 2131755715;
    public static int withdraw_account_title = 2131755716;
    public static int withdraw_bank_error = 2131755717;
    public static int withdraw_bank_hint = 2131755718;
    public static int withdraw_bank_title = 2131755719;
    public static int withdraw_confirm = 2131755720;
    public static int withdraw_detail = 2131755721;
    public static int withdraw_detail_failure = 2131755722;
    public static int withdraw_detail_progress = 2131755723;
    public static int withdraw_detail_start = 2131755724;
    public static int withdraw_detail_state_middle = 2131755725;
    public static int withdraw_detail_success = 2131755726;
    public static int withdraw_less_than = 2131755727;
    public static int withdraw_money_error = 2131755728;
    public static int withdraw_money_point = 2131755729;
    public static int withdraw_name_error = 2131755730;
    public static int withdraw_name_hint = 2131755731;
    public static int withdraw_name_title = 2131755732;
    public static int withdraw_price_hint = 2131755733;
    public static int withdraw_price_title = 2131755734;
    public static int withdraw_prompt = 2131755735;
    public static int withdraw_record = 2131755736;
    /**
     * The withdraw_record_status_ suffixes run failed, progress, submit, success at 2131755737 to
     * 2131755740. This differs from withdraw_detail_ (2131755722–2131755726), which uses failure,
     * progress, start, state_middle, success.
     */
    public static int withdraw_record_status_failed = 2131755737;
    public static int withdraw_record_status_progress = 2131755738;
    public static int withdraw_record_status_submit = 2131755739;
    public static int withdraw_record_status_success = 2131755740;
    public static int withdraw_title = 2131755741;
    public static int withdraw_upload = 2131755742;
    public static int withdraw_wechat = 2131755743;
    public static int withdraw_wechat_code = 2131755744;
    /**
     * year and yuan are the last two fields, 2131755745 and 2131755746, and are the highest values
     * in the table.
     */
    public static int year = 2131755745;
    public static int yuan = 2131755746;
    /**
     * The empty private constructor is the only constructor, and nothing in this class calls it,
     * so no instance is ever created and every field is reached through the class name.
     */
    private StringResources() {
    }
}
