/*
 * Supplies German strings for ResourceBundle lookups keyed by the English text. A static
 * initializer fills one shared array with key/translation pairs at fixed slots. handleGetObject
 * finds a key by probing that array with double hashing, and getKeys walks the same array to list
 * the keys it holds. Each pair must sit where the probe sequence in handleGetObject reaches it
 * before an empty slot, or the key is never found. Keys not found here return null, so
 * ResourceBundle falls back to the parent bundle.
 */
package eu.ralvevo.soundmanager.i18n;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * German translation
 */
public class Messages_de extends java.util.ResourceBundle {

    /**
     * lookup table: keys at even indices, translations at the following odd index
     */
    private static final String[] table;

    static {
        // The 694 slots hold 347 key/translation pairs, and 347 is the bucket count used by
        // handleGetObject. The array length, the literal 694 in getKeys and both modulus constants
        // in handleGetObject must therefore change together.
        table = new String[694];

table[0] = "";
// The value of the header entry is the catalog metadata block rather than a UI string, and a
// lookup returns it like any other translation.
table[1] = "Project-Id-Version: \n"
	+ "Report-Msgid-Bugs-To: \n"
	+ "PO-Revision-Date: \n"
	+ "Last-Translator: Jan Beispiel <jan.beispiel@mail.example>\n"
	+ "Language-Team: \n"
	+ "Language: de\n"
	+ "MIME-Version: 1.0\n"
	+ "Content-Type: text/plain; charset=UTF-8\n"
	+ "Content-Transfer-Encoding: 8bit\n"
	+ "X-Generator: Poedit 3.9\n";
// Keys sit at scattered even slots chosen by the hash probe rather than in order. The unfilled
// slots between them stay null, and those null buckets are what end lookups for absent keys.
table[14] = "Motor shut down sounds:";
table[15] = "Motor Abstellen:";
table[16] = "gun";
table[17] = "KwK";
table[20] = "Ambient sounds:";
table[21] = "Umgebungsgeräusche:";
table[24] = "Misc";
table[25] = "Gemischt";
table[26] = "close";
table[27] = "Schliessen";
table[44] = "Delete";
table[45] = "Löschen";
table[46] = "Primary MG";
table[47] = "Haupt-MG";
table[50] = "run french";
table[51] = "Start Französisch";
table[56] = "Ambient";
table[57] = "Umgebungsgeräusch";
table[58] = "MG";
table[59] = "MG";
table[62] = "Lists the content of the current sample set";
table[63] = "Zeigt den Inhalt des aktuellen Samplesets";
table[76] = "Sample set name:";
table[77] = "Name des Samplesets:";
table[78] = "Delete all";
table[79] = "alles löschen";
table[82] = "User sounds";
table[83] = "Usersounds";
table[84] = "Turning sound:";
table[85] = "Kurvensound:";
table[90] = "Acceleration sounds:";
table[91] = "Beschleunigungsgeräusche:";
table[102] = "Shift down from 2nd gear:";
table[103] = "Runterschalten vom 2. Gang:";
table[108] = "Closes the save screen";
table[109] = "Schliesst das Fenster";
table[112] = "Quits the program";
table[113] = "Beendet das Programm";
table[118] = "User sounds:";
table[119] = "Usersounds:";
table[122] = "Motor idle sound:";
table[123] = "Leerlauf:";
table[124] = "Content";
table[125] = "Inhalt";
table[126] = "Loads a previously saved sample data";
table[127] = "Lädt früher gespeicherte Sounds";
table[134] = "Load";
table[135] = "Laden";
table[138] = "MG final sound:";
table[139] = "MG-Schuss (letzter Schuss):";
table[142] = "Collateral sounds:";
table[143] = "Fahrbegleitgeräusche:";
table[152] = "run german";
table[153] = "Start Deutsch";
table[158] = "Turret";
table[159] = "Turm";
table[160] = "Sample set:";
table[161] = "Sampleset:";
table[164] = "Weapon";
table[165] = "Waffe";
table[166] = "Quit programm?";
table[167] = "Programm beenden?";
table[176] = "Main gun loop sound:";
table[177] = "Hauptwaffe (Loop):";
table[178] = "Motor auxiliary sound:";
table[179] = "Motor-Turbogeräusch:";
table[180] = "Turret (motor off)";
table[181] = "Turmdrehen (ohne Motorunterstützung):";
table[182] = "Turret start (motor on):";
table[183] = "Turmdrehen start (mit Motorunterstützung):";
table[188] = "Save";
table[189] = "Sichern";
table[190] = "Drop here";
table[191] = "Sampledatei hier ablegen";
table[198] = "Main MG";
table[199] = "Haupt-MG";
table[204] = "Collateral sounds";
table[205] = "Fahrbegleitgeräusche";
table[206] = "Stop";
table[207] = "Stop";
table[208] = "Turret stop (motor off):";
table[209] = "Turmdrehen stop (ohne Motorunterstützung):";
table[210] = "Auxiliary motor sound:";
table[211] = "Zusatzmotorgeräusch:";
table[212] = "Gun elevation stop:";
table[213] = "Stop Heben/Senken der Kanone:";
table[220] = "Turn sound:";
table[221] = "Kurvenfahrsound:";
table[230] = "defined";
table[231] = "vorhanden";
table[234] = "Turret rotation (motor off):";
table[235] = "Turmdrehen (ohne Motorunterstützung):";
table[238] = "Info";
table[239] = "Info";
table[246] = "language";
table[247] = "Sprache";
table[248] = "Play";
table[249] = "Abspielen";
table[250] = "none";
table[251] = "kein";
table[254] = "Gun elevation start:";
table[255] = "Start Heben/Senken der Kanone:";
table[258] = "Abort";
table[259] = "Abbruch";
table[260] = "Impact";
table[261] = "Einschlaggeräusch";
table[264] = "Current sample set:";
table[265] = "Aktuelles Sampleset:";
table[266] = "Overwrite";
table[267] = "Überschreiben";
table[274] = "Cannot activate";
table[275] = "Kann nicht aktivieren";
table[278] = "Gun";
table[279] = "KwK";
table[290] = "Main gun shot:";
table[291] = "Schuss Hauptwaffe:";
table[296] = "Plays the sample";
table[297] = "Spielt das Sample ab";
table[300] = "AA gun";
table[301] = "Flak";
table[304] = "Sample set content";
table[305] = "Inhalt des Samplesets";
table[316] = "MG loop sound:";
table[317] = "MG-Schuss (Loop):";
table[326] = "run english";
table[327] = "Start Englisch";
table[330] = "Preview";
table[331] = "Vorschau";
table[336] = "Misc sounds";
table[337] = "Gemischte Sounds";
table[340] = "NONE";
table[341] = "KEIN";
table[342] = "User sound";
table[343] = "Usersound";
table[346] = "Unused samples:";
table[347] = "Nicht zugeordnete Samples:";
table[352] = "Sample type:";
table[353] = "Sampletyp:";
table[354] = "Shell impact sounds:";
table[355] = "Geschosseinschlaggeräusche:";
table[362] = "AA-gun";
table[363] = "Flak";
table[366] = "Main gun final sound:";
table[367] = "Hauptwaffe (letzter Schuss):";
table[384] = "Aux engine sound";
table[385] = "Motor-Turbogeräusch";
table[388] = "Battle dead:";
table[389] = "Battle Tod:";
table[390] = "Turret sounds";
table[391] = "Turmgeräusche";
table[400] = "unknown";
table[401] = "unbekannt";
table[410] = "Shift up 3rd gear:";
table[411] = "Hochschalten in 3. Gang:";
table[412] = "Unknown";
table[413] = "unbekannt";
table[418] = "used";
table[419] = "belegt";
table[422] = "Gun elevation:";
table[423] = "Heben/Senken der Kanone:";
table[424] = "Please wait...";
table[425] = "Bitte warten";
table[432] = "Turn sound";
table[433] = "Kurvenfahrsound:";
table[442] = "Auxiliary MG";
table[443] = "Zusatz-MG";
table[444] = "About";
table[445] = "Über";
table[448] = "Ambient sounds";
table[449] = "Umgebungsgeräusche";
table[452] = "Confirm";
table[453] = "Übernehmen";
table[456] = "Are you sure? All curent sounds will be overwritten.";
// Values may differ from their keys in line breaks: this key has none, while the translation
// splits into two lines.
table[457] = "Sind Sie sicher?\n"
	+ "Die jetzigen Sounds werden überschrieben!";
table[460] = "Saves current sample set";
table[461] = "Sichert das aktuelle Sampleset";
table[468] = "Aux MG loop sound:";
table[469] = "Zusatz-MG-Schuss (Loop):";
table[472] = "Collateral";
table[473] = "Fahrbegleitgeräusch";
table[478] = "legacy";
table[479] = "Legacy";
table[480] = "Main weapon";
table[481] = "Hauptwaffe";
table[482] = "empty";
table[483] = "leer";
table[486] = "Aux MG";
table[487] = "Zusatz-MG";
table[490] = "Activate";
table[491] = "Aktivieren";
table[492] = "Default Sounds";
table[493] = "Standardsounds";
table[496] = "Saving sample set";
table[497] = "Sampleset sichern";
table[500] = "Motor start sounds:";
table[501] = "Anfahrgeräusche:";
table[502] = "Converting";
table[503] = "Konvertieren";
table[506] = "Author:";
table[507] = "Author:";
table[512] = "Turret rotation (motor on):";
table[513] = "Turmdrehen (mit Motorunterstützung):";
table[514] = "Deletes the sample";
table[515] = "Löscht das Sample";
table[520] = "Loads default sounds of current type";
table[521] = "Lädt Standardgeräusche des jeweiligen Typs";
table[524] = "Speed steps:";
table[525] = "Fahrstufen:";
table[526] = "Turret stop (motor on):";
table[527] = "Turmdrehen stop (mit Motorunterstützung):";
table[530] = "Shift up 2nd gear:";
table[531] = "Hochschalten in 2. Gang:";
// The key itself contains a line break, so callers must pass the exact string with the newline to
// get this translation.
table[540] = "Sample set already exists.\n"
	+ "Overwrite?";
table[541] = "Sampleset mit diesem Namen bereits vorhanden.\n"
	+ "Überschreiben?";
table[542] = "Gun elevation";
table[543] = "Heben/Senken der Kanone";
table[546] = "Ignition (warm motor):";
table[547] = "Anlasser (Warmstart):";
table[550] = "Turret start (motor off):";
table[551] = "Turmdrehen start (ohne Motorunterstützung):";
table[556] = "Playing:";
table[557] = "Spielt:";
table[558] = "Default";
table[559] = "Standard";
table[562] = "Sample set has been saved!";
table[563] = "Sampleset wurde gesichert!";
table[564] = "Braking sound:";
table[565] = "Bremse:";
table[568] = "There is something wrong with the content of the SD card! Please restore the original content.";
table[569] = "Es stimmt was nicht mit den Inhalten dieser SD-Karte. Bitte stellen Sie den ursprünglichen Zustand wieder her.";
table[576] = "Error";
table[577] = "Fehler";
table[580] = "Quit";
table[581] = "Beenden";
table[584] = "Motor brake:";
table[585] = "Motorbremse:";
table[586] = "DONE!";
table[587] = "Fertig!";
table[588] = "Unsupported samples:";
table[589] = "Nicht unterstützte Samples:";
table[592] = "NextGen";
table[593] = "NextGen";
table[594] = "Impact sounds";
table[595] = "Geschosseinschlaggeräusche";
table[596] = "sample set check";
table[597] = "Samplesets überprüfen";
table[598] = "Weapon sounds";
table[599] = "Waffengeräusche";
table[600] = "no samples found";
table[601] = "Keine Samples gefunden";
table[606] = "Shows licence and version info";
table[607] = "Zeigt Lizenz- und Versionsinformationen";
table[614] = "using default sounds";
table[615] = "Standardsounds";
table[618] = "Turret (motor on)";
table[619] = "Turmdrehen (mit Motorunterstützung):";
table[626] = "Sample set has NOT been saved!";
table[627] = "Sampleset wurde NICHT gesichert!";
table[630] = "Encrypted samples:";
table[631] = "Verschlüsselte Samples:";
table[640] = "not defined";
table[641] = "nicht vorhanden";
table[642] = "Aux MG final sound:";
table[643] = "Zusatz-MG-Schuss (letzter Schuss):";
// This key is a symbolic identifier rather than English display text. Its value contains a literal
// $VER$ placeholder that this class returns unchanged.
table[646] = "_KEY License";
table[647] = "Sound Manager $VER$, Programm zur Konfiguration von Sounds für Beispielwerk Module.\n" 
    +"Copyright (C) 2026 Jan Beispiel, M.Sc. Beispielwerk, Deutschland.\n" 
    +"Web: www.vendor.example   EMAIL: info@vendor.example\n\n" + 
    "\n" + 
    "Diese Software unterstützt alle Beispielwerk Produkte mit NextGen Soundsets\n" +
    "\n" +
    "Dieses Programm ist freie Software. Sie können es unter den Bedingungen der GNU\n" + 
    "General Public License, wie von der Free Software Foundation veröffentlicht,\n" + 
    "weitergeben und/oder modifizieren, entweder gemäß Version 3 der Lizenz oder\n" + 
    "(nach Ihrer Option) jeder späteren Version.\n" + 
    "Die Veröffentlichung dieses Programms erfolgt in der Hoffnung, dass es Ihnen von\n" + 
    "Nutzen sein wird, aber OHNE IRGENDEINE GARANTIE, sogar ohne die implizite\n" + 
    "Garantie der MARKTREIFE oder der VERWENDBARKEIT FÜR EINEN BESTIMMTEN ZWECK.\n" + 
    "Details finden Sie in der GNU General Public License. Sie sollten ein Exemplar\n" + 
    "der GNU General Public License zusammen mit diesem Programm erhalten haben. \n" + 
    "Falls nicht, siehe http://www.gnu.org/licenses/";
table[650] = "Activates the sample set";
table[651] = "Aktiviert das Sampleset";
table[654] = "Battle reloaded:";
table[655] = "Battle Nachgeladen:";
table[662] = "Cruising sounds:";
table[663] = "Teillastgeräusche:";
table[674] = "Emergency brake:";
table[675] = "Notbremsen:";
table[676] = "Shift down from 3rd gear:";
table[677] = "Runterschalten vom 3. Gang:";
table[680] = "Deletes all sounds listed on this screen";
table[681] = "Löscht alle Sounds vom aktuellen Typ";
table[684] = "Sample set";
table[685] = "Sampleset";
table[686] = "Battle hit:";
table[687] = "Battle Treffer:";
table[690] = "Battle resurrection:";
table[691] = "Battle Wiederauferstehung:";
table[692] = "Ignition (cold motor):";
table[693] = "Anlasser (Kaltstart):";

    }

    /**
     * Looks up a key in the hash table (open addressing with double hashing).
     * @param key the key to look up
     * @return the translation of the key, or null if the key is not found
     */
    @Override
    public Object handleGetObject(String key) throws MissingResourceException {
        // Calling hashCode on a null key would throw NullPointerException, but
        // ResourceBundle.getObject rejects a null key before it delegates here.
        int hash = key.hashCode();
        // Masking clears the sign bit, so the remainder falls in 0..346. Because % binds tighter
        // than <<, the shift then doubles it to an even key slot in 0..692. For example, a masked
        // hash of 1000 gives 1000 % 347 = 306, which becomes index 612.
        int index = (hash & 0x7FFFFFFF) % 347 << 1;
        String k = table[index];
        // An empty home slot means the key is absent, because an inserted key would have taken the
        // first free slot on this probe path.
        if (k == null) {
            return null;
        }
        // Keys are compared with equals, so lookups are case-sensitive: "Unknown" and "unknown"
        // are separate entries with their own slots.
        if (key.equals(k)) {
            return table[index + 1];
        }
        int sec = 345;
        // The + binds before <<, so the step is (1 + h % 345) * 2, an even number from 2 to 690.
        // For a masked hash of 1000: 1000 % 345 = 310, giving a step of 622. Because 347 is prime
        // and step/2 lies in 1..345, the probes visit all 347 pairs before repeating.
        int incr = 1 + ((hash & 0x7FFFFFFF) % sec) << 1;
        // The loop ends because the table has null key slots, for example slot 2. Any absent key
        // therefore reaches a null bucket after at most 347 probes.
        for (;;) {
            index += incr;
            // The index is below 694 and the step is at most 690, so a single subtraction always
            // wraps it back into range. Continuing the example, 612 + 622 = 1234, which wraps to
            // 540.
            if (index >= table.length) {
                index -= table.length;
            }
            k = table[index];
            if (k == null) {
                return null;
            }
            // Probing moves only through even slots, so a matched key is always at an even index
            // and index + 1 holds its translation.
            if (key.equals(k)) {
                return table[index + 1];
            }
        }
    }

    /**
     * @return an {@code Enumeration} over the keys of this bundle's table
     */
    public Enumeration getKeys() {
        // Only keys stored in this table are enumerated. Keys from the parent bundle are not
        // added, and each call returns a fresh, independent enumeration.
        return new Enumeration() {

            // idx always points either at the next non-null key slot or at 694 once every key has
            // been returned. It steps by two so that translation slots are never reported as keys.
            private int idx = 0;

            {
                // The initializer skips leading empty buckets, so the first key returned is the
                // lowest filled even slot. This also means hasMoreElements is false immediately
                // only when the table holds no keys.
                while (idx < 694 && table[idx] == null) {
                    idx += 2;
                }
            }

            public boolean hasMoreElements() {
                return (idx < 694);
            }

            // The method captures the current key before advancing idx past any empty buckets. As
            // a result, hasMoreElements answers correctly whether another key remains.
            public Object nextElement() {
                Object key = table[idx];
                do {
                    idx += 2;
                } while (idx < 694 && table[idx] == null);
                return key;
            }
        };
    }

    /**
     * Gets the parent resource bundle of this resource bundle.
     * @return the parent resource bundle
     */
    public java.util.ResourceBundle getParent() {
        // parent is the field inherited from ResourceBundle, which the bundle loader sets through
        // setParent. It is null when no parent chain was attached, for example when this class is
        // constructed directly.
        return parent;
    }
}
