/*
 * Supplies English UI strings through Java's ResourceBundle lookup, keeping all keys and
 * translations in one static array that is filled once when the class loads. handleGetObject
 * hashes a key to an even slot, then steps by a second hash-derived stride until it finds the key
 * or an empty slot, and returns the odd neighbour or null. getKeys walks the same array and yields
 * each non-null even slot in index order. Class initialization runs the static block before any
 * lookup can touch the table.
 */
package eu.ralvevo.soundmanager.i18n;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Only handleGetObject and getKeys need overriding; ResourceBundle.getObject calls handleGetObject
 * and falls back to the parent bundle when it returns null.
 */
public class Messages_en extends ResourceBundle {

    // Open-addressing hash table: even slots hold keys, odd slots their translations
    private static final String[] table;

    static {
	// The 694 entries form 347 key/value pairs, and 347 is prime so that every probe stride
	// reaches every pair. Slots left null mark empty pairs, and lookups stop at them.
	String[] t = new String[694];
	// Slot 0 holds the empty-string key.
	t[0] = "";
	// This value is a block of header lines describing the catalog, not UI text. Callers only get
	// it by asking for the empty key.
	t[1] = "Project-Id-Version: \nReport-Msgid-Bugs-To: \nPO-Revision-Date: \nLast-Translator: Jan Beispiel <translator@mail.example>\nLanguage-Team: \nLanguage: en\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nX-Generator: Poedit 3.9\n";
	t[14] = "Motor shut down sounds:";
	t[15] = "Motor shut down sounds:";
	t[16] = "gun";
	t[17] = "gun";
	t[20] = "Ambient sounds:";
	t[21] = "Ambient sounds:";
	t[24] = "Misc";
	t[25] = "Misc";
	t[26] = "close";
	t[27] = "close";
	t[44] = "Delete";
	t[45] = "Delete";
	t[46] = "Primary MG";
	t[47] = "Primary MG";
	t[50] = "run french";
	t[51] = "run french";
	t[56] = "Ambient";
	t[57] = "Ambient";
	t[58] = "MG";
	t[59] = "MG";
	t[62] = "Lists the content of the current sample set";
	t[63] = "Lists the content of the current sample set";
	t[76] = "Sample set name:";
	t[77] = "Sample set name:";
	t[78] = "Delete all";
	t[79] = "Delete all";
	t[82] = "User sounds";
	t[83] = "User sounds";
	t[84] = "Turning sound:";
	t[85] = "Turning sound:";
	t[90] = "Acceleration sounds:";
	t[91] = "Acceleration sounds:";
	t[102] = "Shift down from 2nd gear:";
	t[103] = "Shift down from 2nd gear:";
	t[108] = "Closes the save screen";
	t[109] = "Closes the save screen";
	t[112] = "Quits the program";
	t[113] = "Quits the program";
	t[118] = "User sounds:";
	t[119] = "User sounds:";
	t[122] = "Motor idle sound:";
	t[123] = "Motor idle sound:";
	t[124] = "Content";
	t[125] = "Content";
	t[126] = "Loads a previously saved sample data";
	t[127] = "Loads a previously saved sample data";
	t[134] = "Load";
	t[135] = "Load";
	t[138] = "MG final sound:";
	t[139] = "MG final sound:";
	t[142] = "Collateral sounds:";
	t[143] = "Collateral sounds:";
	t[152] = "run german";
	t[153] = "run german";
	t[158] = "Turret";
	t[159] = "Turret";
	t[160] = "Sample set:";
	t[161] = "Sample set:";
	t[164] = "Weapon";
	t[165] = "Weapon";
	t[166] = "Quit programm?";
	t[167] = "Quit programm?";
	t[176] = "Main gun loop sound:";
	t[177] = "Main gun loop sound:";
	t[178] = "Motor auxiliary sound:";
	t[179] = "Motor auxiliary sound:";
	t[180] = "Turret (motor off)";
	t[181] = "Turret (motor off)";
	t[182] = "Turret start (motor on):";
	t[183] = "Turret start (motor on):";
	t[188] = "Save";
	t[189] = "Save";
	// Most keys map to identical text, but a few differ, like this one, whose value is longer than
	// its key.
	t[190] = "Drop here";
	t[191] = "Drop sample file here";
	t[198] = "Main MG";
	t[199] = "Main MG";
	t[204] = "Collateral sounds";
	t[205] = "Collateral sounds";
	t[206] = "Stop";
	t[207] = "Stop";
	t[208] = "Turret stop (motor off):";
	t[209] = "Turret stop (motor off):";
	t[210] = "Auxiliary motor sound:";
	t[211] = "Auxiliary motor sound:";
	t[212] = "Gun elevation stop:";
	t[213] = "Gun elevation stop:";
	t[220] = "Turn sound:";
	t[221] = "Turn sound:";
	t[230] = "defined";
	t[231] = "defined";
	t[234] = "Turret rotation (motor off):";
	t[235] = "Turret rotation (motor off):";
	t[238] = "Info";
	t[239] = "Info";
	t[246] = "language";
	t[247] = "language";
	t[248] = "Play";
	t[249] = "Play";
	t[250] = "none";
	t[251] = "none";
	t[254] = "Gun elevation start:";
	t[255] = "Gun elevation start:";
	t[258] = "Abort";
	t[259] = "Abort";
	t[260] = "Impact";
	t[261] = "Impact";
	t[264] = "Current sample set:";
	t[265] = "Current sample set:";
	t[266] = "Overwrite";
	t[267] = "Overwrite";
	t[278] = "Gun";
	t[279] = "Gun";
	t[290] = "Main gun shot:";
	t[291] = "Main gun shot:";
	t[296] = "Plays the sample";
	t[297] = "Plays the sample";
	t[300] = "AA gun";
	t[301] = "AA gun";
	t[304] = "Sample set content";
	t[305] = "Sample set content";
	t[316] = "MG loop sound:";
	t[317] = "MG loop sound:";
	t[326] = "run english";
	t[327] = "run english";
	t[330] = "Preview";
	t[331] = "Preview";
	t[336] = "Misc sounds";
	t[337] = "Misc sounds";
	t[340] = "NONE";
	t[341] = "NONE";
	t[342] = "User sound";
	t[343] = "User sound";
	t[346] = "Unused samples:";
	t[347] = "Unused samples:";
	t[352] = "Sample type:";
	t[353] = "Sample type:";
	t[354] = "Shell impact sounds:";
	t[355] = "Shell impact sounds:";
	t[362] = "AA-gun";
	t[363] = "AA-gun";
	t[366] = "Main gun final sound:";
	t[367] = "Main gun final sound:";
	t[384] = "Aux engine sound";
	t[385] = "Aux engine sound";
	t[388] = "Battle dead:";
	t[389] = "Battle dead:";
	t[390] = "Turret sounds";
	t[391] = "Turret sounds";
	t[400] = "unknown";
	t[401] = "unknown";
	t[410] = "Shift up 3rd gear:";
	t[411] = "Shift up 3rd gear:";
	t[412] = "Unknown";
	t[413] = "Unknown";
	t[418] = "used";
	t[419] = "used";
	t[422] = "Gun elevation:";
	t[423] = "Gun elevation:";
	t[424] = "Please wait...";
	t[425] = "Please wait...";
	t[432] = "Turn sound";
	t[433] = "Turn sound";
	t[442] = "Auxiliary MG";
	t[443] = "Auxiliary MG";
	t[444] = "About";
	t[445] = "About";
	t[448] = "Ambient sounds";
	t[449] = "Ambient sounds";
	t[452] = "Confirm";
	t[453] = "Confirm";
	// Key and value differ here, so callers must pass this exact key text, including its spelling
	// and lack of a line break.
	t[456] = "Are you sure? All curent sounds will be overwritten.";
	t[457] = "Are you sure?\n All current sounds will be overwritten.";
	t[460] = "Saves current sample set";
	t[461] = "Saves current sample set";
	t[468] = "Aux MG loop sound:";
	t[469] = "Aux MG loop sound:";
	t[472] = "Collateral";
	t[473] = "Collateral";
	t[478] = "legacy";
	t[479] = "legacy";
	t[480] = "Main weapon";
	t[481] = "Main weapon";
	t[482] = "empty";
	t[483] = "empty";
	t[486] = "Aux MG";
	t[487] = "Aux MG";
	t[490] = "Activate";
	t[491] = "Activate";
	t[492] = "Default Sounds";
	t[493] = "Default Sounds";
	t[496] = "Saving sample set";
	t[497] = "Saving sample set";
	t[500] = "Motor start sounds:";
	t[501] = "Motor start sounds:";
	t[502] = "Converting";
	t[503] = "Converting";
	t[506] = "Author:";
	t[507] = "Author:";
	t[512] = "Turret rotation (motor on):";
	t[513] = "Turret rotation (motor on):";
	t[514] = "Deletes the sample";
	t[515] = "Deletes the sample";
	t[520] = "Loads default sounds of current type";
	t[521] = "Loads default sounds of current type";
	t[524] = "Speed steps:";
	t[525] = "Speed steps:";
	t[526] = "Turret stop (motor on):";
	t[527] = "Turret stop (motor on):";
	t[530] = "Shift up 2nd gear:";
	t[531] = "Shift up 2nd gear:";
	t[540] = "Sample set already exists.\nOverwrite?";
	t[541] = "Sample set already exists.\nOverwrite?";
	t[542] = "Gun elevation";
	t[543] = "Gun elevation";
	t[546] = "Ignition (warm motor):";
	t[547] = "Ignition (warm motor):";
	t[550] = "Turret start (motor off):";
	t[551] = "Turret start (motor off):";
	t[556] = "Playing:";
	t[557] = "Playing:";
	t[558] = "Default";
	t[559] = "Default";
	t[562] = "Sample set has been saved!";
	t[563] = "Sample set has been saved!";
	t[564] = "Braking sound:";
	t[565] = "Braking sound:";
	t[568] = "There is something wrong with the content of the SD card! Please restore the original content.";
	t[569] = "There is something wrong with the content of the SD card! Please restore the original content.";
	t[576] = "Error";
	t[577] = "Error";
	t[580] = "Quit";
	t[581] = "Quit";
	t[584] = "Motor brake:";
	t[585] = "Motor brake:";
	t[586] = "DONE!";
	t[587] = "DONE!";
	t[588] = "Unsupported samples:";
	t[589] = "Unsupported samples:";
	t[592] = "NextGen";
	t[593] = "NextGen";
	t[594] = "Impact sounds";
	t[595] = "Impact sounds";
	t[596] = "sample set check";
	t[597] = "sample set check";
	t[598] = "Weapon sounds";
	t[599] = "Weapon sounds";
	t[600] = "no samples found";
	t[601] = "no samples found";
	t[606] = "Shows licence and version info";
	t[607] = "Shows licence and version info";
	t[614] = "using default sounds";
	t[615] = "default sounds";
	t[618] = "Turret (motor on)";
	t[619] = "Turret (motor on)";
	t[626] = "Sample set has NOT been saved!";
	t[627] = "Sample set has NOT been saved!";
	t[630] = "Encrypted samples:";
	t[631] = "Encrypted samples:";
	t[640] = "not defined";
	t[641] = "not defined";
	t[642] = "Aux MG final sound:";
	t[643] = "Aux MG final sound:";
	// The value holds a "$VER$" token, and this bundle returns that token unchanged.
	t[646] = "_KEY License";
	t[647] = "Sound Manager $VER$, software to configure sounds for Acme  modules.\nCopyright (C) 2026 Jan Beispiel, Acme, Germany.\nWeb: www.acme.example   EMAIL: info@acme.example\n\nThis software supports all Acme products with are able to handle NextGen sound sets.\n\nThis program is free software; you can redistribute it and/or modify it under\nthe terms of the GNU General Public License as published by the Free Software\nFoundation; either version 3 of the License, or (at your option) any later\nversion.This program is distributed in the hope that it will be useful, but WITHOUT ANY\nWARRANTY; without even the implied warranty of MERCHANTABILITY or FITNESS FOR A\nPARTICULAR PURPOSE. See the GNU General Public License for more details.\nYou should have received a copy of the GNU General Public License along with\nthis program; if not, see http://www.gnu.org/licenses/";
	t[650] = "Activates the sample set";
	t[651] = "Activates the sample set";
	t[654] = "Battle reloaded:";
	t[655] = "Battle reloaded:";
	t[662] = "Cruising sounds:";
	t[663] = "Cruising sounds:";
	t[674] = "Emergency brake:";
	t[675] = "Emergency brake:";
	t[676] = "Shift down from 3rd gear:";
	t[677] = "Shift down from 3rd gear:";
	t[680] = "Deletes all sounds listed on this screen";
	t[681] = "Deletes all sounds listed on this screen";
	t[684] = "Sample set";
	t[685] = "Sample set";
	t[686] = "Battle hit:";
	t[687] = "Battle hit:";
	t[690] = "Battle resurrection:";
	t[691] = "Battle resurrection:";
	t[692] = "Ignition (cold motor):";
	t[693] = "Ignition (cold motor):";
	// The array is published only after every slot is written, so no lookup sees a half-filled
	// table.
	table = t;
    }

    /**
     * A null key throws NullPointerException at hashCode. A null return means "not here" and lets
     * the parent bundle try.
     */
    public Object handleGetObject(String key) throws MissingResourceException
    {
	// Masking off the sign bit keeps the remainder non-negative, and % binds tighter than <<, so
	// the slot is (x % 347) * 2: always even, 0..692. For example, hash 1000 gives 306, then slot
	// 612.
	int h = (key.hashCode() & 0x7FFFFFFF) % 347 << 1;
	// An empty home slot proves the key is absent, since insertion would have used it first.
	String o = table[h];
	if (o == null)
	    return null;
	// equals, not ==, because callers pass their own String instances.
	if (key.equals(o))
	    return table[h + 1];
	// + binds tighter than <<, so the stride is ((x % 345) + 1) * 2, an even value 2..690 that is
	// never zero. It keeps probes on key slots and never stalls. For hash 1000 the stride is (310
	// + 1) * 2 = 622.
	int h2 = (key.hashCode() & 0x7FFFFFFF) % 345 + 1 << 1;
	do
	{
	    // Continuing the example, 612 + 622 = 1234, which wraps to 1234 - 694 = 540. Since the
	    // stride and the table size stay below 694 each, one subtraction always suffices.
	    h += h2;
	    if (h >= 694)
		h -= 694;
	    o = table[h];
	    // Reaching an empty slot ends the probe chain, so the key is missing. The loop relies on
	    // the table having at least one null key slot.
	    if (o == null)
		return null;
	}
	while (!key.equals(o));
	// The translation always sits in the odd slot right after its key.
	return table[h + 1];
    }

    /**
     * Lists only this table's keys, not the parent's, in array order rather than insertion order.
     * The empty key at slot 0 comes first.
     */
    public Enumeration getKeys()
    {
	return 
	    new Enumeration() {
		// idx always points at the next non-null key slot, or at 694 once none remain.
		// hasMoreElements depends on that.
		private int idx = 0;
		{
		    // The initializer skips leading empty pairs so that idx already points at a key before
		    // the first hasMoreElements call.
		    while (idx < 694 && table[idx] == null)
			idx += 2;
		}
		public boolean hasMoreElements() {
		    return (idx < 694);
		}
		// The current key is read before advancing, so the one pointed at is returned while idx
		// moves on to the following non-null key slot.
		public Object nextElement() {
		    Object key = table[idx];
		    // Stepping by 2 visits only key slots and skips null ones. Stopping at 694 makes
		    // hasMoreElements turn false after the last key.
		    do idx += 2; while (idx < 694 && table[idx] == null);
		    return key;
		}
	    };
    }
    /**
     * Returns the inherited parent field, which the ResourceBundle loading machinery sets and
     * handleGetObject never consults directly.
     */
    public ResourceBundle getParent()
    {
	return parent;
    }
}
