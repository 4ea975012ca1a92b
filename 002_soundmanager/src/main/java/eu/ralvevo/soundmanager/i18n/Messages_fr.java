package eu.ralvevo.soundmanager.i18n;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * French translations as a ResourceBundle backed by one flat array of alternating entries: even
 * index holds the English source text used as the key, the following odd index holds its
 * translation. Slots never assigned stay null and mark empty pairs.
 */
public class Messages_fr extends ResourceBundle {
    private static final String[] table;
    static {
        // The array length is twice the number of hash slots, here 323 slots of two entries each.
        // The probing in handleGetObject depends on this exact size, so keys cannot be added or
        // moved by hand without recomputing every position.
        String[] contents = new String[646];
        // The empty key maps to the catalog header in the next slot. It sits at pair 0 like any
        // other key, so a lookup of the empty string returns that header text.
        contents[0] = "";
        contents[1] = "Project-Id-Version: Sound Manager\n"
                + "Report-Msgid-Bugs-To: \n"
                + "POT-Creation-Date: 2014-10-14 11:00+0200\n"
                + "PO-Revision-Date: \n"
                + "Last-Translator: Pierre Martin <pmartin@mail.example>\n"
                + "Language-Team: \n"
                + "Language: fr\n"
                + "MIME-Version: 1.0\n"
                + "Content-Type: text/plain; charset=UTF-8\n"
                + "Content-Transfer-Encoding: 8bit\n"
                + "X-Generator: Poedit 1.6.5\n";
        // Each key must sit in the pair its hash and probe sequence lead to; placing it elsewhere
        // makes it unreachable, since a lookup stops at the first null pair it meets.
        contents[2] = "Ambient sounds:";
        contents[3] = "Sons d'ambience:";
        contents[10] = "using default sounds";
        contents[11] = "utilisation des sons par d\u00e9faut";
        contents[12] = "gun";
        contents[13] = "canon";
        contents[20] = "Current sample set:";
        contents[21] = "Set de Sons actuel:";
        contents[22] = "run english";
        contents[23] = "lancer en anglais";
        contents[24] = "Braking sound:";
        contents[25] = "Son du frein:";
        contents[36] = "empty";
        contents[37] = "vide";
        contents[38] = "AA gun";
        contents[39] = "canon AA";
        contents[40] = "Loads a previously saved sample data";
        contents[41] = "Charge un Set de Sons pr\u00e9c\u00e9demment sauvegard\u00e9";
        contents[50] = "Aux MG loop sound:";
        contents[51] = "Son boucl\u00e9 MG AUX:";
        contents[58] = "Sample set";
        contents[59] = "Set de Sons";
        contents[60] = "Cruising sounds:";
        contents[61] = "Sons de vitesse de croisi\u00e8re:";
        contents[66] = "Collateral sounds";
        contents[67] = "Sons collat\u00e9raux";
        contents[78] = "Aux MG";
        contents[79] = "MG aux";
        contents[90] = "Acceleration sounds:";
        contents[91] = "Sons d'acc\u00e9l\u00e9ration:";
        contents[96] = "Gun elevation:";
        contents[97] = "El\u00e9vation canon:";
        contents[102] = "Motor idle sound:";
        contents[103] = "Son du ralenti:";
        contents[110] = "Weapon sounds";
        contents[111] = "Sons armement:";
        contents[116] = "Shift down from 3rd gear:";
        contents[117] = "R\u00e9trogradage depuis le 3\u00e8me rapport:";
        contents[120] = "Abort";
        contents[121] = "Abandonner";
        contents[130] = "Main gun loop sound:";
        contents[131] = "Son boucl\u00e9 du canon principal:";
        contents[136] = "Speed steps:";
        contents[137] = "Paliers de vitesse:";
        contents[138] = "Sample set name:";
        contents[139] = "Nom du Set de Sons:";
        contents[142] = "Battle resurrection:";
        contents[143] = "R\u00e9surection en bataille IR:";
        contents[144] = "Turret start (motor on):";
        contents[145] = "D\u00e9marrage tourelle (moteur on):";
        contents[154] = "Main gun final sound:";
        contents[155] = "Son final du canon principal:";
        contents[158] = "Activate";
        contents[159] = "Activer";
        contents[168] = "Saving sample set";
        contents[169] = "Sauvegarde du Set de Sons";
        contents[170] = "Converting";
        contents[171] = "Conversion";
        contents[176] = "Impact";
        contents[177] = "Impact";
        contents[178] = "Shift down from 2nd gear:";
        contents[179] = "R\u00e9trogradage depuis le 2\u00e8me rapport:";
        contents[186] = "Shows licence and version info";
        contents[187] = "Voir les infos de licence et de version";
        contents[190] = "close";
        contents[191] = "fermer";
        contents[196] = "Closes the save screen";
        contents[197] = "Fermer l'\u00e9cran de sauvegarde";
        contents[200] = "Battle dead:";
        contents[201] = "Destruction en bataille IR:";
        contents[208] = "used";
        contents[209] = "utilis\u00e9";
        contents[210] = "Error";
        contents[211] = "erreur";
        contents[212] = "Sample set already exists.\n"
                + "Overwrite?";
        contents[213] = "Le Set de Sons existe d\u00e9j\u00e0.\n"
                + "Ecraser ?";
        contents[222] = "MG final sound:";
        contents[223] = "Son final MG:";
        contents[224] = "Quit";
        contents[225] = "Quitter";
        contents[230] = "run french";
        contents[231] = "lancer en fran\u00e7ais";
        contents[232] = "Info";
        contents[233] = "Info";
        contents[234] = "Content";
        contents[235] = "Contenu";
        contents[238] = "Activates the sample set";
        contents[239] = "Activer le Set de Sons";
        contents[240] = "Overwrite";
        contents[241] = "Ecraser";
        contents[242] = "Confirm";
        contents[243] = "Confirmation";
        contents[252] = "Sample set:";
        contents[253] = "Set de Sons:";
        contents[256] = "User sound";
        contents[257] = "Sons utilisateur";
        contents[258] = "Stop";
        contents[259] = "Stop";
        contents[264] = "Playing:";
        contents[265] = "Lecture:";
        contents[266] = "Deletes the sample";
        contents[267] = "Effacement du son";
        contents[274] = "Aux MG final sound:";
        contents[275] = "Son final MG AUX:";
        contents[276] = "Drop here";
        contents[277] = "D\u00e9posez ici";
        contents[282] = "Encrypted samples:";
        contents[283] = "Sons crypt\u00e9s:";
        contents[286] = "Default Sounds";
        contents[287] = "sons d\u00e9fauts";
        contents[300] = "not defined";
        contents[301] = "non d\u00e9fini";
        contents[306] = "About";
        contents[307] = "A propos";
        contents[308] = "DONE!";
        contents[309] = "FAIT !";
        contents[314] = "Turret stop (motor off):";
        contents[315] = "Arr\u00e8t tourelle (moteur off):";
        contents[324] = "Ambient";
        contents[325] = "ambiant";
        contents[328] = "Save";
        contents[329] = "Sauver";
        contents[334] = "Load";
        contents[335] = "Charger";
        contents[336] = "Primary MG";
        contents[337] = "MG principale";
        contents[340] = "language";
        contents[341] = "langue";
        contents[348] = "Motor brake:";
        contents[349] = "Frein moteur:";
        contents[354] = "Ambient sounds";
        contents[355] = "Sons d'ambiance";
        contents[368] = "Plays the sample";
        contents[369] = "Lecture du son";
        contents[374] = "Sample set has NOT been saved!";
        contents[375] = "Le Set de Sons n'a PAS \u00e9t\u00e9 sauvegard\u00e9 !";
        contents[378] = "Play";
        contents[379] = "Lecture";
        contents[380] = "Delete all";
        contents[381] = "Effacer tout";
        contents[384] = "Battle hit:";
        contents[385] = "Touche en bataille IR:";
        contents[386] = "legacy";
        contents[387] = "legacy";
        contents[388] = "NextGen";
        contents[389] = "NextGen";
        contents[390] = "AA-gun";
        contents[391] = "Canon AA";
        contents[394] = "MG";
        contents[395] = "MG";
        contents[398] = "Motor shut down sounds:";
        contents[399] = "Sons arr\u00e8t moteur:";
        contents[410] = "Deletes all sounds listed on this screen";
        contents[411] = "Supprime tous les sons list\u00e9s sur l'\u00e9cran";
        contents[418] = "Gun elevation stop:";
        contents[419] = "Arr\u00e8t \u00e9l\u00e9vation canon:";
        contents[420] = "Saves current sample set";
        contents[421] = "Enregistre le Set de Sons actuel";
        contents[428] = "none";
        contents[429] = "aucun";
        contents[430] = "Sample set has been saved!";
        contents[431] = "Le Set de Sons a \u00e9t\u00e9 suvegard\u00e9 !";
        contents[432] = "Collateral";
        contents[433] = "Collat\u00e9ral";
        contents[436] = "Turret start (motor off):";
        contents[437] = "D\u00e9marrage tourelle (moteur off):";
        contents[442] = "Please wait...";
        contents[443] = "Veuillez patienter...";
        contents[444] = "Turret stop (motor on):";
        contents[445] = "Arr\u00e8t tourelle (moteur on):";
        contents[446] = "User sounds";
        contents[447] = "Sons utilisateurs ";
        contents[450] = "Sample type:";
        contents[451] = "Type de son:";
        contents[454] = "Collateral sounds:";
        contents[455] = "Sons collateraux:";
        contents[458] = "Quits the program";
        contents[459] = "Quitte le programme";
        contents[462] = "Ignition (warm motor):";
        contents[463] = "D\u00e9marrage (moteur chaud):";
        contents[464] = "Delete";
        contents[465] = "Effacer";
        contents[472] = "Lists the content of the current sample set";
        contents[473] = "Liste du contenu du Set de Sons";
        contents[478] = "Shift up 3rd gear:";
        contents[479] = "Passage du 3\u00e8me rapport:";
        contents[480] = "Loads default sounds of current type";
        contents[481] = "Charge les sons par d\u00e9faut du type actuel";
        contents[486] = "Sample set content";
        contents[487] = "Contenu du Set de Sons";
        contents[496] = "Default";
        contents[497] = "D\u00e9faut";
        contents[502] = "Cannot activate";
        contents[503] = "Impossible d'activer";
        contents[504] = "Main gun shot:";
        contents[505] = "Tir canon principal :";
        // The key uses a marker prefix rather than English text, so callers must ask for this
        // exact string to get the licence text. The $VER$ token stays literal here; this class
        // does no substitution.
        contents[512] = "_KEY License";
        contents[513] = "Sound Manager $VER$, Programme de configuration pour les modules Modulo.\n"
        		+ "Copyright (C) 2014 Pierre Martin, Modulo, Germany.\n"
        		+ "Web: www.modulo.example   EMAIL: info@modulo.example\n"
        		+ "\n"
        		+ "Ce programme supporte les produits Modulo suivants :\n"
        		+ "- Modulo Fusion\n"
        		+ "- Modulo 3to\n"
        		+ "- Modulo BlasterIV Firmware 2.00BL et plus (pas de sons d'impacts)\n"
        		+ "- Modulo BlasterIV Firmware 1.13BL et moins (activation des sons seulement)\n"
        		+ "- Modulo Famo (activation des sons seulement)\n"
        		+ "- Modulo Marine (activation des sons seulement)\n"
        		+ "\n"
                + "This program is free software; you can redistribute it and/or modify it under\n"
                + "the terms of the GNU General Public License as published by the Free Software\n"
                + "Foundation; either version 3 of the License, or (at your option) any later\n"
                + "version.This program is distributed in the hope that it will be useful, but WITHOUT ANY\n"
                + "WARRANTY; without even the implied warranty of MERCHANTABILITY or FITNESS FOR A\n"
                + "PARTICULAR PURPOSE. See the GNU General Public License for more details.\n"
                + "You should have received a copy of the GNU General Public License along with\n"
                + "this program; if not, see http://www.gnu.org/licenses/";
        contents[514] = "Are you sure? All curent sounds will be overwritten.";
        contents[515] = "Etes-vous sure ?\n"
                + "Les Sons actives va \u00eatre \u00e9cras\u00e9.";
        contents[516] = "Motor start sounds:";
        contents[517] = "Enclenchement du roulage (1er rapport):";
        contents[520] = "Unused samples:";
        contents[521] = "Sons inutilis\u00e9s:";
        contents[524] = "Gun";
        contents[525] = "Canon";
        contents[530] = "Battle reloaded:";
        contents[531] = "Rechargement:";
        contents[540] = "Shift up 2nd gear:";
        contents[541] = "Passage du 2\u00e8me rapport:";
        contents[544] = "MG loop sound:";
        contents[545] = "Son boucl\u00e9 MG:";
        contents[552] = "NONE";
        contents[553] = "AUCUN";
        contents[554] = "unknown";
        contents[555] = "inconnu";
        contents[560] = "User sounds:";
        contents[561] = "Sons utilisateurs:";
        contents[562] = "Turret rotation (motor off):";
        contents[563] = "Rotation tourelle (moteur off):";
        contents[566] = "Main MG";
        contents[567] = "MG principale";
        contents[570] = "Quit programm?";
        contents[571] = "Quitter le programme ?";
        contents[586] = "no samples found";
        contents[587] = "Aucun son trouv\u00e9";
        contents[588] = "Impact sounds";
        contents[589] = "Sons d'impacts";
        contents[594] = "Shell impact sounds:";
        contents[595] = "Sons d'impacts tirs:";
        contents[598] = "Auxiliary MG";
        contents[599] = "MG auxiliaire";
        contents[600] = "Main weapon";
        contents[601] = "Armement principale";
        contents[602] = "Author:";
        contents[603] = "Auteur:";
        contents[604] = "Ignition (cold motor):";
        contents[605] = "D\u00e9marrage (moteur froid):";
        contents[606] = "defined";
        contents[607] = "d\u00e9fini";
        contents[612] = "Gun elevation start:";
        contents[613] = "D\u00e9marrage \u00e9l\u00e9vation canon:";
        contents[616] = "sample set check";
        contents[617] = "v\u00e9rification du set de sample";
        contents[618] = "Emergency brake:";
        contents[619] = "Frein d'urgence:";
        contents[620] = "Weapon";
        contents[621] = "Armement";
        contents[622] = "Turret rotation (motor on):";
        contents[623] = "Rotation tourelle (moteur on):";
        contents[634] = "Preview";
        contents[635] = "Apper\u00e7u";
        contents[640] = "run german";
        contents[641] = "lancer en allemand";
        contents[642] = "Unsupported samples:";
        contents[643] = "Sons non support\u00e9s:";
        contents[644] = "Unknown";
        contents[645] = "inconnu";

        // Assigned only after every entry is filled, so the static field is never observed half
        // populated.
        table = contents;
    }

    /**
     * Returns null when the key is absent, which lets ResourceBundle fall back to the parent
     * bundle. A null key throws NullPointerException from hashCode.
     */
    @Override
    public Object handleGetObject(final String key) throws MissingResourceException {
        // open-addressing lookup with double hashing over key/value pairs
        int y = table.length/2;
        // Masking the sign bit keeps the remainder non-negative even for negative hash codes;
        // shifting left by one turns a slot number into the index of its key entry. With 323
        // slots, a hash of 1000 gives slot 31, array index 62.
        int x = ((key.hashCode() & 0x7fffffff) % y) << 1;
        String k = table[x];
        // An empty home slot ends the search at once: the key was never stored, because insertion
        // would have used this slot first.
        if (k == null)
            return null;
        if (key.equals(k))
            return table[x+1];
        // The step size is in 1..y-2, never zero, so probing always advances. With y equal to 323,
        // a hash of 1000 gives step 1000 % 321 + 1 = 38 slots, which is 76 array entries.
        int i = ((key.hashCode() & 0x7fffffff) % (y-2)) + 1;
        // Stopping requires a null pair somewhere on the probe path. The array has many empty
        // pairs, and because 323 is 17 times 19, a step that shares neither factor visits every
        // slot; a step that is a multiple of 17 or 19 cycles over only part of the table. That
        // part must still contain an empty pair, or a missing key loops forever.
        while (true) {
            x += i << 1;
            // A single subtraction is enough to wrap, since the offset added is always less than
            // the array length.
            if (x >= table.length)
                x -= table.length;
            k = table[x];
            if (k == null)
                return null;
            if (key.equals(k))
                return table[x+1];
        }
    }


    @Override
    public Enumeration getKeys() {
        // Walks only the even (key) entries in array order and skips unused pairs. The keys come
        // out unordered, and parent bundle keys are not included.
        return new Enumeration() {
            private int idx = 0;
            {
                // Moves to the first occupied pair up front, so hasMoreElements is already correct
                // before the first call to nextElement.
                while (idx < table.length && table[idx] == null)
                    idx += 2;
            }

            @Override
            public boolean hasMoreElements() {
                return (idx < table.length);
            }

            @Override
            public Object nextElement() {
                // There is no bounds check: calling this after hasMoreElements has returned false
                // reads past the end and throws ArrayIndexOutOfBoundsException rather than
                // NoSuchElementException.
                Object key = table[idx];
                // Steps to the next occupied key before returning, so idx always points either at
                // a real key or past the end.
                do {
                    idx += 2;
                } while (idx < table.length && table[idx] == null);
                return key;
            }
        };
    }


    /**
     * Exposes the protected parent field that ResourceBundle sets during bundle loading; it is
     * null when no parent bundle is linked.
     */
    public ResourceBundle getParent() {
        return parent;
    }
}
