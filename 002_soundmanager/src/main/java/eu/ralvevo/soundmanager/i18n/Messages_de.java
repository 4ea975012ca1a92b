package eu.ralvevo.soundmanager.i18n;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_de extends ResourceBundle {
  /**
   * Flat open-addressing hash table with 646 slots, i.e. 323 key/translation pairs. Each key sits
   * at an even index and its translation at the next odd index. Unused pairs stay null.
   */
  private static final String[] table;
  static {
    // The size 646 must equal twice the first modulus (323) in handleGetObject, and the wrap value
    // used there and in getKeys.
    final String[] t = new String[646];
    t[0] = "";
    t[1] = "Project-Id-Version: \nReport-Msgid-Bugs-To: \nPOT-Creation-Date: 2014-10-12 14:37+0200\nPO-Revision-Date: \nLast-Translator: Jan Beispiel <jan.beispiel@mail.example>\nLanguage-Team: \nLanguage: de\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nX-Generator: Poedit 1.6.5\n";
    t[2] = "Ambient sounds:";
    t[3] = "Umgebungsger\u00e4usche:";
    t[10] = "using default sounds";
    t[11] = "Standardsounds";
    t[12] = "gun";
    t[13] = "KwK";
    t[20] = "Current sample set:";
    t[21] = "Aktuelles Sampleset:";
    t[22] = "run english";
    t[23] = "Start Englisch";
    t[24] = "Braking sound:";
    t[25] = "Bremse:";
    t[36] = "empty";
    t[37] = "leer";
    t[38] = "AA gun";
    t[39] = "Flak";
    t[40] = "Loads a previously saved sample data";
    t[41] = "L\u00e4dt fr\u00fcher gespeicherte Sounds";
    t[50] = "Aux MG loop sound:";
    t[51] = "Zusatz-MG-Schuss (Loop):";
    t[58] = "Sample set";
    t[59] = "Sampleset";
    t[60] = "Cruising sounds:";
    t[61] = "Teillastger\u00e4usche:";
    t[66] = "Collateral sounds";
    t[67] = "Fahrbegleitger\u00e4usche";
    t[78] = "Aux MG";
    t[79] = "Zusatz-MG";
    t[90] = "Acceleration sounds:";
    t[91] = "Beschleunigungsger\u00e4usche:";
    t[96] = "Gun elevation:";
    t[97] = "Heben/Senken der Kanone:";
    t[102] = "Motor idle sound:";
    t[103] = "Leerlauf:";
    t[110] = "Weapon sounds";
    t[111] = "Waffenger\u00e4usche";
    t[116] = "Shift down from 3rd gear:";
    t[117] = "Runterschalten vom 3. Gang:";
    t[120] = "Abort";
    t[121] = "Abbruch";
    t[130] = "Main gun loop sound:";
    t[131] = "Hauptwaffe (Loop):";
    t[136] = "Speed steps:";
    t[137] = "Fahrstufen:";
    t[138] = "Sample set name:";
    t[139] = "Name des Samplesets:";
    t[142] = "Battle resurrection:";
    t[143] = "Battle Wiederauferstehung:";
    t[144] = "Turret start (motor on):";
    t[145] = "Turmdrehen start (mit Motorunterst\u00fctzung):";
    t[154] = "Main gun final sound:";
    t[155] = "Hauptwaffe (letzter Schuss):";
    t[158] = "Activate";
    t[159] = "Aktivieren";
    t[168] = "Saving sample set";
    t[169] = "Sampleset sichern";
    t[170] = "Converting";
    t[171] = "Konvertieren";
    t[176] = "Impact";
    t[177] = "Einschlagger\u00e4usch";
    t[178] = "Shift down from 2nd gear:";
    t[179] = "Runterschalten vom 2. Gang:";
    t[186] = "Shows licence and version info";
    t[187] = "Zeigt Lizenz- und Versionsinformationen";
    t[190] = "close";
    t[191] = "Schliessen";
    t[196] = "Closes the save screen";
    t[197] = "Schliesst das Fenster";
    t[200] = "Battle dead:";
    t[201] = "Battle Tod:";
    t[208] = "used";
    t[209] = "belegt";
    t[210] = "Error";
    t[211] = "Fehler";
    t[212] = "Sample set already exists.\nOverwrite?";
    t[213] = "Sampleset mit diesem Namen bereits vorhanden.\n\u00dcberschreiben?";
    t[222] = "MG final sound:";
    t[223] = "MG-Schuss (letzter Schuss):";
    t[224] = "Quit";
    t[225] = "Beenden";
    t[230] = "run french";
    t[231] = "Start Franz\u00f6sisch";
    t[232] = "Info";
    t[233] = "Info";
    t[234] = "Content";
    t[235] = "Inhalt";
    t[238] = "Activates the sample set";
    t[239] = "Aktiviert das Sampleset";
    t[240] = "Overwrite";
    t[241] = "\u00dcberschreiben";
    t[242] = "Confirm";
    t[243] = "\u00dcbernehmen";
    t[252] = "Sample set:";
    t[253] = "Sampleset:";
    t[256] = "User sound";
    t[257] = "Usersound";
    t[258] = "Stop";
    t[259] = "Stop";
    t[264] = "Playing:";
    t[265] = "Spielt:";
    t[266] = "Deletes the sample";
    t[267] = "L\u00f6scht das Sample";
    t[274] = "Aux MG final sound:";
    t[275] = "Zusatz-MG-Schuss (letzter Schuss):";
    t[276] = "Drop here";
    t[277] = "Sampledatei hier ablegen";
    t[282] = "Encrypted samples:";
    t[283] = "Verschl\u00fcsselte Samples:";
    t[286] = "Default Sounds";
    t[287] = "Standardsounds";
    t[300] = "not defined";
    t[301] = "nicht vorhanden";
    t[306] = "About";
    t[307] = "\u00dcber";
    t[308] = "DONE!";
    t[309] = "Fertig!";
    t[314] = "Turret stop (motor off):";
    t[315] = "Turmdrehen stop (ohne Motorunterst\u00fctzung):";
    t[324] = "Ambient";
    t[325] = "Umgebungsger\u00e4usch";
    t[328] = "Save";
    t[329] = "Sichern";
    t[334] = "Load";
    t[335] = "Laden";
    t[336] = "Primary MG";
    t[337] = "Haupt-MG";
    t[340] = "language";
    t[341] = "Sprache";
    t[348] = "Motor brake:";
    t[349] = "Motorbremse:";
    t[354] = "Ambient sounds";
    t[355] = "Umgebungsger\u00e4usche";
    t[368] = "Plays the sample";
    t[369] = "Spielt das Sample ab";
    t[374] = "Sample set has NOT been saved!";
    t[375] = "Sampleset wurde NICHT gesichert!";
    t[378] = "Play";
    t[379] = "Abspielen";
    t[380] = "Delete all";
    t[381] = "alles l\u00f6schen";
    t[384] = "Battle hit:";
    t[385] = "Battle Treffer:";
    t[386] = "legacy";
    t[387] = "Legacy";
    t[388] = "NextGen";
    t[389] = "NextGen";
    t[390] = "AA-gun";
    t[391] = "Flak";
    t[394] = "MG";
    t[395] = "MG";
    t[398] = "Motor shut down sounds:";
    t[399] = "Motor Abstellen:";
    t[410] = "Deletes all sounds listed on this screen";
    t[411] = "L\u00f6scht alle Sounds vom aktuellen Typ";
    t[418] = "Gun elevation stop:";
    t[419] = "Stop Heben/Senken der Kanone:";
    t[420] = "Saves current sample set";
    t[421] = "Sichert das aktuelle Sampleset";
    t[428] = "none";
    t[429] = "kein";
    t[430] = "Sample set has been saved!";
    t[431] = "Sampleset wurde gesichert!";
    t[432] = "Collateral";
    t[433] = "Fahrbegleitger\u00e4usch";
    t[436] = "Turret start (motor off):";
    t[437] = "Turmdrehen start (ohne Motorunterst\u00fctzung):";
    t[442] = "Please wait...";
    t[443] = "Bitte warten";
    t[444] = "Turret stop (motor on):";
    t[445] = "Turmdrehen stop (mit Motorunterst\u00fctzung):";
    t[446] = "User sounds";
    t[447] = "Usersounds";
    t[450] = "Sample type:";
    t[451] = "Sampletyp:";
    t[454] = "Collateral sounds:";
    t[455] = "Fahrbegleitger\u00e4usche:";
    t[458] = "Quits the program";
    t[459] = "Beendet das Programm";
    t[462] = "Ignition (warm motor):";
    t[463] = "Anlasser (Warmstart):";
    t[464] = "Delete";
    t[465] = "L\u00f6schen";
    t[472] = "Lists the content of the current sample set";
    t[473] = "Zeigt den Inhalt des aktuellen Samplesets";
    t[478] = "Shift up 3rd gear:";
    t[479] = "Hochschalten in 3. Gang:";
    t[480] = "Loads default sounds of current type";
    t[481] = "L\u00e4dt Standardger\u00e4usche des jeweiligen Typs";
    t[486] = "Sample set content";
    t[487] = "Inhalt des Samplesets";
    t[496] = "Default";
    t[497] = "Standard";
    t[502] = "Cannot activate";
    t[503] = "Kann nicht aktivieren";
    t[504] = "Main gun shot:";
    t[505] = "Schuss Hauptwaffe:";
    t[512] = "_KEY License";
    t[513] = "Sound Manager $VER$, Programm zur Konfiguration von Sounds f\u00fcr RalveVo Module.\nCopyright (C) 2014 Jan Beispiel, Beispiel GbR, Deutschland.\nWeb: www.vendor.example   EMAIL: info@vendor.example\n\n\nDiese Software unterst\u00fctzt folgende RalveVo Produkte:\n- RalveVo Fusion\n- RalveVo 3to\n- RalveVo BlasterIV Firmware 2.00BL und neuer (keine Einschlagger\u00e4usche)\n- RalveVo BlasterIV Firmware 1.13BL und \u00e4lter (nur Auswahl des Samplesets)\n- RalveVo Famo (nur Auswahl des Samplesets)\n- RalveVo Marine (nur Auswahl des Samplesets)\n\nDieses Programm ist freie Software. Sie k\u00f6nnen es unter den Bedingungen der GNU\nGeneral Public License, wie von der Free Software Foundation ver\u00f6ffentlicht,\nweitergeben und/oder modifizieren, entweder gem\u00e4\u00df Version 3 der Lizenz oder\n(nach Ihrer Option) jeder sp\u00e4teren Version.\nDie Ver\u00f6ffentlichung dieses Programms erfolgt in der Hoffnung, dass es Ihnen von\nNutzen sein wird, aber OHNE IRGENDEINE GARANTIE, sogar ohne die implizite\nGarantie der MARKTREIFE oder der VERWENDBARKEIT F\u00dcR EINEN BESTIMMTEN ZWECK.\nDetails finden Sie in der GNU General Public License. Sie sollten ein Exemplar\nder GNU General Public License zusammen mit diesem Programm erhalten haben. \nFalls nicht, siehe http://www.gnu.org/licenses/";
    t[514] = "Are you sure? All curent sounds will be overwritten.";
    t[515] = "Sind Sie sicher?\nDie jetzigen Sounds werden \u00fcberschrieben!";
    t[516] = "Motor start sounds:";
    t[517] = "Anfahrger\u00e4usche:";
    t[520] = "Unused samples:";
    t[521] = "Nicht zugeordnete Samples:";
    t[524] = "Gun";
    t[525] = "KwK";
    t[530] = "Battle reloaded:";
    t[531] = "Battle Nachgeladen:";
    t[540] = "Shift up 2nd gear:";
    t[541] = "Hochschalten in 2. Gang:";
    t[544] = "MG loop sound:";
    t[545] = "MG-Schuss (Loop):";
    t[552] = "NONE";
    t[553] = "KEIN";
    t[554] = "unknown";
    t[555] = "unbekannt";
    t[560] = "User sounds:";
    t[561] = "Usersounds:";
    t[562] = "Turret rotation (motor off):";
    t[563] = "Turmdrehen (ohne Motorunterst\u00fctzung):";
    t[566] = "Main MG";
    t[567] = "Haupt-MG";
    t[570] = "Quit programm?";
    t[571] = "Programm beenden?";
    t[586] = "no samples found";
    t[587] = "Keine Samples gefunden";
    t[588] = "Impact sounds";
    t[589] = "Geschosseinschlagger\u00e4usche";
    t[594] = "Shell impact sounds:";
    t[595] = "Geschosseinschlagger\u00e4usche:";
    t[598] = "Auxiliary MG";
    t[599] = "Zusatz-MG";
    t[600] = "Main weapon";
    t[601] = "Hauptwaffe";
    t[602] = "Author:";
    t[603] = "Author:";
    t[604] = "Ignition (cold motor):";
    t[605] = "Anlasser (Kaltstart):";
    t[606] = "defined";
    t[607] = "vorhanden";
    t[612] = "Gun elevation start:";
    t[613] = "Start Heben/Senken der Kanone:";
    t[616] = "sample set check";
    t[617] = "Samplesets \u00fcberpr\u00fcfen";
    t[618] = "Emergency brake:";
    t[619] = "Notbremsen:";
    t[620] = "Weapon";
    t[621] = "Waffe";
    t[622] = "Turret rotation (motor on):";
    t[623] = "Turmdrehen (mit Motorunterst\u00fctzung):";
    t[634] = "Preview";
    t[635] = "Vorschau";
    t[640] = "run german";
    t[641] = "Start Deutsch";
    t[642] = "Unsupported samples:";
    t[643] = "Nicht unterst\u00fctzte Samples:";
    t[644] = "Unknown";
    t[645] = "unbekannt";
    table = t;
  }
  public Object handleGetObject(final String key) throws MissingResourceException {
    // open addressing: keys at even indices, translations at the following odd index
    int hash = key.hashCode() & 0x7FFFFFFF;
    // The first probe is a pair number in 0..322, doubled to an even slot. For example, a hash of
    // 1000 gives 1000 % 323 = 31, so slot 62.
    int index = (hash % 323) << 1;
    String found = table[index];
    // An empty slot on the first probe means the key is absent. Returning null lets ResourceBundle
    // fall back to its parent.
    if (found == null) return null;
    if (key.equals(found)) return table[index+1];
    // The step is derived from a second modulus: a pair count in 1..321, doubled so probes stay on
    // even slots. It is never zero, so the probe always moves. For a hash of 1000: (1000 % 321 +
    // 1) * 2 = 80.
    int incr = ((hash % 321) + 1) << 1;
    for (;;) {
      // The index wraps around the table. Because the step is less than 646, one subtraction keeps
      // it in range.
      index += incr; if (index >= 646) index -= 646;
      found = table[index];
      // The probe ends at the first empty slot. This works because the table always has empty
      // slots, so a missing key cannot loop forever.
      if (found == null) return null;
      if (key.equals(found)) return table[index+1];
    }
  }
  public Enumeration getKeys() {
    return new Enumeration() {
      private int idx = 0;
      { while (idx < 646 && table[idx] == null) idx += 2; }
      public boolean hasMoreElements() {
        return (idx < 646);
      }
      public Object nextElement() {
        Object key = table[idx];
        // Advances past empty pairs, so keys come out in table order, not insertion order.
        do idx += 2; while (idx < 646 && table[idx] == null);
        return key;
      }
    };
  }
  /**
   * Exposes the protected parent field, which handleGetObject defers to by returning null.
   */
  public ResourceBundle getParent() { return parent; }
}
