package eu.ralvevo.soundmanager.i18n;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * English message bundle backed by one flat open-addressed hash table instead of a map. Lookups
 * hash the key straight into the array, so the layout of the table and the probing in
 * handleGetObject must match exactly.
 */
public class Messages_en extends ResourceBundle {
    /**
     * Holds 323 slots of two entries each. The even index is the lookup key and the odd index
     * after it is the text returned. A null key marks an empty slot.
     */
    private static final String[] table;
    static {
        // The size must stay 646, twice the 323 used in handleGetObject, or the probe sequence
        // will land on the wrong entries.
        String[] t = new String[646];
        // Each key sits at the slot its hash probes to, so moving an entry to another index makes
        // it unreachable.
        t[0] = "";
        t[1] = "Project-Id-Version: \nReport-Msgid-Bugs-To: \nPOT-Creation-Date: 2014-10-12 14:37+0200\nPO-Revision-Date: \nLast-Translator: Jan Beispiel <translator@mail.example>\nLanguage-Team: \nLanguage: en\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nX-Generator: Poedit 1.6.5\n";
        t[2] = "Ambient sounds:";
        t[3] = "Ambient sounds:";
        t[10] = "using default sounds";
        t[11] = "default sounds";
        t[12] = "gun";
        t[13] = "gun";
        t[20] = "Current sample set:";
        t[21] = "Current sample set:";
        t[22] = "run english";
        t[23] = "run english";
        t[24] = "Braking sound:";
        t[25] = "Braking sound:";
        t[36] = "empty";
        t[37] = "empty";
        t[38] = "AA gun";
        t[39] = "AA gun";
        t[40] = "Loads a previously saved sample data";
        t[41] = "Loads a previously saved sample data";
        t[50] = "Aux MG loop sound:";
        t[51] = "Aux MG loop sound:";
        t[58] = "Sample set";
        t[59] = "Sample set";
        t[60] = "Cruising sounds:";
        t[61] = "Cruising sounds:";
        t[66] = "Collateral sounds";
        t[67] = "Collateral sounds";
        t[78] = "Aux MG";
        t[79] = "Aux MG";
        t[90] = "Acceleration sounds:";
        t[91] = "Acceleration sounds:";
        t[96] = "Gun elevation:";
        t[97] = "Gun elevation:";
        t[102] = "Motor idle sound:";
        t[103] = "Motor idle sound:";
        t[110] = "Weapon sounds";
        t[111] = "Weapon sounds";
        t[116] = "Shift down from 3rd gear:";
        t[117] = "Shift down from 3rd gear:";
        t[120] = "Abort";
        t[121] = "Abort";
        t[130] = "Main gun loop sound:";
        t[131] = "Main gun loop sound:";
        t[136] = "Speed steps:";
        t[137] = "Speed steps:";
        t[138] = "Sample set name:";
        t[139] = "Sample set name:";
        t[142] = "Battle resurrection:";
        t[143] = "Battle resurrection:";
        t[144] = "Turret start (motor on):";
        t[145] = "Turret start (motor on):";
        t[154] = "Main gun final sound:";
        t[155] = "Main gun final sound:";
        t[158] = "Activate";
        t[159] = "Activate";
        t[168] = "Saving sample set";
        t[169] = "Saving sample set";
        t[170] = "Converting";
        t[171] = "Converting";
        t[176] = "Impact";
        t[177] = "Impact";
        t[178] = "Shift down from 2nd gear:";
        t[179] = "Shift down from 2nd gear:";
        t[186] = "Shows licence and version info";
        t[187] = "Shows licence and version info";
        t[190] = "close";
        t[191] = "close";
        t[196] = "Closes the save screen";
        t[197] = "Closes the save screen";
        t[200] = "Battle dead:";
        t[201] = "Battle dead:";
        t[208] = "used";
        t[209] = "used";
        t[210] = "Error";
        t[211] = "Error";
        t[212] = "Sample set already exists.\nOverwrite?";
        t[213] = "Sample set already exists.\nOverwrite?";
        t[222] = "MG final sound:";
        t[223] = "MG final sound:";
        t[224] = "Quit";
        t[225] = "Quit";
        t[230] = "run french";
        t[231] = "run french";
        t[232] = "Info";
        t[233] = "Info";
        t[234] = "Content";
        t[235] = "Content";
        t[238] = "Activates the sample set";
        t[239] = "Activates the sample set";
        t[240] = "Overwrite";
        t[241] = "Overwrite";
        t[242] = "Confirm";
        t[243] = "Confirm";
        t[252] = "Sample set:";
        t[253] = "Sample set:";
        t[256] = "User sound";
        t[257] = "User sound";
        t[258] = "Stop";
        t[259] = "Stop";
        t[264] = "Playing:";
        t[265] = "Playing:";
        t[266] = "Deletes the sample";
        t[267] = "Deletes the sample";
        t[274] = "Aux MG final sound:";
        t[275] = "Aux MG final sound:";
        // The key and its text differ here. Lookups must use the even entry; the odd entry is only
        // what is shown.
        t[276] = "Drop here";
        t[277] = "Drop sample file here";
        t[282] = "Encrypted samples:";
        t[283] = "Encrypted samples:";
        t[286] = "Default Sounds";
        t[287] = "Default Sounds";
        t[300] = "not defined";
        t[301] = "not defined";
        t[306] = "About";
        t[307] = "About";
        t[308] = "DONE!";
        t[309] = "DONE!";
        t[314] = "Turret stop (motor off):";
        t[315] = "Turret stop (motor off):";
        t[324] = "Ambient";
        t[325] = "Ambient";
        t[328] = "Save";
        t[329] = "Save";
        t[334] = "Load";
        t[335] = "Load";
        t[336] = "Primary MG";
        t[337] = "Primary MG";
        t[340] = "language";
        t[341] = "language";
        t[348] = "Motor brake:";
        t[349] = "Motor brake:";
        t[354] = "Ambient sounds";
        t[355] = "Ambient sounds";
        t[368] = "Plays the sample";
        t[369] = "Plays the sample";
        t[374] = "Sample set has NOT been saved!";
        t[375] = "Sample set has NOT been saved!";
        t[378] = "Play";
        t[379] = "Play";
        t[380] = "Delete all";
        t[381] = "Delete all";
        t[384] = "Battle hit:";
        t[385] = "Battle hit:";
        t[386] = "legacy";
        t[387] = "legacy";
        t[388] = "NextGen";
        t[389] = "NextGen";
        t[390] = "AA-gun";
        t[391] = "AA-gun";
        t[394] = "MG";
        t[395] = "MG";
        t[398] = "Motor shut down sounds:";
        t[399] = "Motor shut down sounds:";
        t[410] = "Deletes all sounds listed on this screen";
        t[411] = "Deletes all sounds listed on this screen";
        t[418] = "Gun elevation stop:";
        t[419] = "Gun elevation stop:";
        t[420] = "Saves current sample set";
        t[421] = "Saves current sample set";
        t[428] = "none";
        t[429] = "none";
        t[430] = "Sample set has been saved!";
        t[431] = "Sample set has been saved!";
        t[432] = "Collateral";
        t[433] = "Collateral";
        t[436] = "Turret start (motor off):";
        t[437] = "Turret start (motor off):";
        t[442] = "Please wait...";
        t[443] = "Please wait...";
        t[444] = "Turret stop (motor on):";
        t[445] = "Turret stop (motor on):";
        t[446] = "User sounds";
        t[447] = "User sounds";
        t[450] = "Sample type:";
        t[451] = "Sample type:";
        t[454] = "Collateral sounds:";
        t[455] = "Collateral sounds:";
        t[458] = "Quits the program";
        t[459] = "Quits the program";
        t[462] = "Ignition (warm motor):";
        t[463] = "Ignition (warm motor):";
        t[464] = "Delete";
        t[465] = "Delete";
        t[472] = "Lists the content of the current sample set";
        t[473] = "Lists the content of the current sample set";
        t[478] = "Shift up 3rd gear:";
        t[479] = "Shift up 3rd gear:";
        t[480] = "Loads default sounds of current type";
        t[481] = "Loads default sounds of current type";
        t[486] = "Sample set content";
        t[487] = "Sample set content";
        t[496] = "Default";
        t[497] = "Default";
        t[502] = "Cannot activate";
        t[503] = "Cannot activate";
        t[504] = "Main gun shot:";
        t[505] = "Main gun shot:";
        // The returned licence text keeps the $VER$ marker, so the caller must replace it.
        t[512] = "_KEY License";
        t[513] = "Sound Manager $VER$, Programme to configure sounds for Acme  modules.\nCopyright (C) 2014 Jan Beispiel, Acme GbR, Germany.\nWeb: www.acme.example   EMAIL: info@acme.example\n\nThis software supports the following Acme products:\n- Acme Fusion\n- Acme 3to\n- Acme BlasterIV Firmware 2.00BL and newer (no impact sounds)\n- Acme BlasterIV Firmware 1.13BL and older (sample set selection only)\n- Acme Famo (sample set selection only)\n- Acme Marine (sample set selection only)\n\nThis program is free software; you can redistribute it and/or modify it under\nthe terms of the GNU General Public License as published by the Free Software\nFoundation; either version 3 of the License, or (at your option) any later\nversion.This program is distributed in the hope that it will be useful, but WITHOUT ANY\nWARRANTY; without even the implied warranty of MERCHANTABILITY or FITNESS FOR A\nPARTICULAR PURPOSE. See the GNU General Public License for more details.\nYou should have received a copy of the GNU General Public License along with\nthis program; if not, see http://www.gnu.org/licenses/";
        // The key keeps its spelling; correcting it would break the lookup. Only the odd entry is
        // shown.
        t[514] = "Are you sure? All curent sounds will be overwritten.";
        t[515] = "Are you sure?\n All current sounds will be overwritten.";
        t[516] = "Motor start sounds:";
        t[517] = "Motor start sounds:";
        t[520] = "Unused samples:";
        t[521] = "Unused samples:";
        t[524] = "Gun";
        t[525] = "Gun";
        t[530] = "Battle reloaded:";
        t[531] = "Battle reloaded:";
        t[540] = "Shift up 2nd gear:";
        t[541] = "Shift up 2nd gear:";
        t[544] = "MG loop sound:";
        t[545] = "MG loop sound:";
        t[552] = "NONE";
        t[553] = "NONE";
        t[554] = "unknown";
        t[555] = "unknown";
        t[560] = "User sounds:";
        t[561] = "User sounds:";
        t[562] = "Turret rotation (motor off):";
        t[563] = "Turret rotation (motor off):";
        t[566] = "Main MG";
        t[567] = "Main MG";
        t[570] = "Quit programm?";
        t[571] = "Quit programm?";
        t[586] = "no samples found";
        t[587] = "no samples found";
        t[588] = "Impact sounds";
        t[589] = "Impact sounds";
        t[594] = "Shell impact sounds:";
        t[595] = "Shell impact sounds:";
        t[598] = "Auxiliary MG";
        t[599] = "Auxiliary MG";
        t[600] = "Main weapon";
        t[601] = "Main weapon";
        t[602] = "Author:";
        t[603] = "Author:";
        t[604] = "Ignition (cold motor):";
        t[605] = "Ignition (cold motor):";
        t[606] = "defined";
        t[607] = "defined";
        t[612] = "Gun elevation start:";
        t[613] = "Gun elevation start:";
        t[616] = "sample set check";
        t[617] = "sample set check";
        t[618] = "Emergency brake:";
        t[619] = "Emergency brake:";
        t[620] = "Weapon";
        t[621] = "Weapon";
        t[622] = "Turret rotation (motor on):";
        t[623] = "Turret rotation (motor on):";
        t[634] = "Preview";
        t[635] = "Preview";
        t[640] = "run german";
        t[641] = "run german";
        t[642] = "Unsupported samples:";
        t[643] = "Unsupported samples:";
        t[644] = "Unknown";
        t[645] = "Unknown";
        table = t;
    }

    /**
     * Returns null when the key is absent, so ResourceBundle falls back to the parent bundle. A
     * null key never gets here, because ResourceBundle.getObject rejects it first.
     */
    public Object handleGetObject(String key) throws MissingResourceException {
        int hash = key.hashCode();
        // The mask clears the sign bit, so a negative hashCode still gives a slot from 0 to 322.
        // The modulo binds tighter than the shift, so the slot is doubled to reach its key entry.
        // For example, a hash of 1000 gives 1000 % 323 = 31, which is index 62.
        int index = (hash & 0x7FFFFFFF) % 323 << 1;
        String obj = table[index];
        // If the first probe finds an empty slot, no entry with this hash was ever placed along
        // the chain, so the key is missing.
        if (obj == null)
            return null;
        if (key.equals(obj))
            return table[index + 1];

        // The second hash sets the probe step, from 1 to 321 slots, which is 2 to 642 entries. It
        // is never 0, and because it is even, every probe lands on a key entry. For a hash of
        // 1000, the step is (1000 % 321 + 1) * 2 = 76.
        int hash2 = (hash & 0x7FFFFFFF) % 321 + 1 << 1;
        // The loop stops only at a matching key or an empty slot. The table relies on keeping some
        // null slots along every probe chain.
        for (;;)
        {
            index += hash2;
            // Wraps around the end of the array. One subtraction is enough because both the index
            // and the step are below 646.
            if (index >= 646)
                index -= 646;
            obj = table[index];
            if (obj == null)
                return null;
            if (key.equals(obj))
                return table[index + 1];
        }
    }

    /**
     * Lists only keys, the even entries, in array order and not insertion order. Keys from the
     * parent bundle are not included.
     */
    public Enumeration getKeys() {
        return new Enumeration() {
            private int index = 0;

            {
                // Moves to the first filled slot so hasMoreElements is false for an empty table.
                while (index < table.length && table[index] == null)
                    index += 2;
            }

            public boolean hasMoreElements() {
                // Only valid because both the initializer and nextElement leave the index on a
                // filled slot or past the end.
                return (index < table.length);
            }

            public Object nextElement() {
                Object key = table[index];
                // Advances before returning so the next call starts on the following filled slot.
                // Stepping by 2 keeps the index on key entries.
                do
                    index += 2;
                while (index < table.length && table[index] == null);
                return key;
            }
        };
    }

    /**
     * Exposes the fallback bundle that ResourceBundle assigns when it builds the locale chain. It
     * is null when this bundle has no parent.
     */
    public ResourceBundle getParent() {
        return parent;
    }
}
