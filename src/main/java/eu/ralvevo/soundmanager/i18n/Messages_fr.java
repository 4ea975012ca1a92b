/*
 * Supplies French translations of the program's English interface texts through the standard
 * ResourceBundle lookup. A static initializer fills one array that serves as an open-addressed
 * hash table: each even slot holds an English key, and the odd slot after it holds the French
 * text. handleGetObject finds a key by hashing it into that array. getKeys walks the occupied
 * slots in array order. getParent exposes the fallback bundle that ResourceBundle consults when
 * this table has no entry.
 */
package eu.ralvevo.soundmanager.i18n;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class represents the ResourceBundle for each language.
 * This is French
 */
public class Messages_fr extends ResourceBundle {
    // hash table of alternating keys and translations
    private static final String[] table;

    static {
        // The array has 646 slots, which is 323 key/value pairs. A null in an even slot marks an
        // empty pair, and the lookup loop stops there, so the table must keep at least some empty
        // pairs and its length must stay equal to the 646 and 323 constants used in
        // handleGetObject.
        String[] table1 = new String[646];
        table1[0] = "";
        table1[1] = "Project-Id-Version: Sound Manager\nReport-Msgid-Bugs-To: \nPO-Revision-Date: \nLast-Translator: Max Beispiel <translator@mail.example>\nLanguage-Team: \nLanguage: fr\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nX-Generator: Poedit 1.8.12\n";
        // Each English key sits at the exact even index that handleGetObject's probe sequence
        // reaches for it, so moving a key to another slot, or adding a key without recomputing all
        // positions, makes that key unreachable or breaks other keys' chains.
        table1[2] = "Ambient sounds:";
        table1[3] = "Sons d'ambience:";
        table1[4] = "Turret sounds";
        table1[5] = "Sons de la tourelle";
        // An index that is two more than a previous pair's key, with the pairs in between left
        // unset, is normal here: those gaps are the empty slots that end a probe.
        table1[10] = "using default sounds";
        table1[11] = "utilisation des sons par défaut";
        table1[12] = "gun";
        table1[13] = "canon";
        table1[20] = "Current sample set:";
        table1[21] = "Set de Sons actuel:";
        table1[22] = "run english";
        table1[23] = "lancer en anglais";
        table1[24] = "Braking sound:";
        table1[25] = "Son du frein:";
        table1[32] = "Lists the content of the current sample set";
        table1[33] = "Liste du contenu du Set de Sons";
        table1[36] = "empty";
        table1[37] = "vide";
        table1[38] = "AA gun";
        table1[39] = "Canon AA";
        table1[40] = "Loads a previously saved sample data";
        table1[41] = "Charge un Set de Sons précédemment sauvegardé";
        table1[42] = "Turret (motor off)";
        table1[43] = "Tourelle (moteur off)";
        table1[50] = "Aux MG loop sound:";
        table1[51] = "Son bouclé MG AUX:";
        table1[58] = "Sample set";
        table1[59] = "Set de Sons";
        table1[60] = "Cruising sounds:";
        table1[61] = "Sons de vitesse de croisière:";
        table1[66] = "Collateral sounds";
        table1[67] = "Sons collatéraux";
        table1[76] = "Turn sound";
        table1[77] = "Son pendant les virages";
        table1[78] = "Aux MG";
        table1[79] = "MG aux";
        table1[90] = "Acceleration sounds:";
        table1[91] = "Sons d'accélération:";
        table1[96] = "Gun elevation:";
        table1[97] = "Elévation canon:";
        table1[100] = "Turn sound:";
        table1[101] = "Son pendant les virages:";
        table1[102] = "Motor idle sound:";
        table1[103] = "Son du ralenti:";
        table1[110] = "Weapon sounds";
        table1[111] = "Sons armement";
        table1[116] = "Shift down from 3rd gear:";
        table1[117] = "Rétrogradage depuis le 3ème rapport:";
        table1[120] = "Abort";
        table1[121] = "Abandonner";
        table1[130] = "Main gun loop sound:";
        table1[131] = "Son bouclé du canon principal:";
        table1[132] = "Play";
        table1[133] = "Lecture";
        table1[136] = "Speed steps:";
        table1[137] = "Paliers de vitesse:";
        table1[138] = "Sample set name:";
        table1[139] = "Nom du Set de Sons:";
        table1[142] = "Battle resurrection:";
        table1[143] = "Résurection en bataille IR:";
        table1[144] = "Turret start (motor on):";
        table1[145] = "Démarrage tourelle (moteur on):";
        table1[146] = "Sample set has been saved!";
        table1[147] = "Le Set de Sons a été suvegardé !";
        table1[154] = "Main gun final sound:";
        table1[155] = "Son final du canon principal:";
        table1[158] = "Activate";
        table1[159] = "Activer";
        table1[168] = "Saving sample set";
        table1[169] = "Sauvegarde du Set de Sons";
        table1[170] = "Converting";
        table1[171] = "Conversion";
        table1[176] = "Impact";
        table1[177] = "Impact";
        table1[178] = "Shift down from 2nd gear:";
        table1[179] = "Rétrogradage depuis le 2ème rapport:";
        table1[186] = "Shows licence and version info";
        table1[187] = "Voir les infos de licence et de version";
        table1[190] = "close";
        table1[191] = "fermer";
        table1[196] = "Closes the save screen";
        table1[197] = "Fermer l'écran de sauvegarde";
        table1[200] = "Battle dead:";
        table1[201] = "Destruction en bataille IR:";
        table1[208] = "used";
        table1[209] = "utilisé";
        table1[210] = "Error";
        table1[211] = "Erreur";
        table1[212] = "Sample set already exists.\nOverwrite?";
        table1[213] = "Le Set de Sons existe déjà.\nEcraser ?";
        table1[222] = "MG final sound:";
        table1[223] = "Son final MG:";
        table1[224] = "Quit";
        table1[225] = "Quitter";
        table1[230] = "run french";
        table1[231] = "lancer en français";
        table1[232] = "Info";
        table1[233] = "Info";
        table1[234] = "Content";
        table1[235] = "Contenu";
        table1[238] = "Activates the sample set";
        table1[239] = "Activer le Set de Sons";
        table1[240] = "Overwrite";
        table1[241] = "Ecraser";
        table1[242] = "Confirm";
        table1[243] = "Confirmation";
        table1[252] = "Sample set:";
        table1[253] = "Set de Sons:";
        table1[256] = "User sound";
        table1[257] = "Sons utilisateur";
        table1[258] = "Stop";
        table1[259] = "Stop";
        table1[264] = "Playing:";
        table1[265] = "Lecture:";
        table1[266] = "Deletes the sample";
        table1[267] = "Effacement du son";
        table1[274] = "Aux MG final sound:";
        table1[275] = "Son final MG AUX:";
        table1[276] = "Drop here";
        table1[277] = "Déposez ici";
        table1[282] = "Encrypted samples:";
        table1[283] = "Sons cryptés:";
        table1[286] = "Default Sounds";
        table1[287] = "Sons par défauts";
        table1[292] = "Gun elevation";
        table1[293] = "Elévation canon";
        table1[298] = "Turret (motor on)";
        table1[299] = "Tourelle (moteur on)";
        table1[300] = "not defined";
        table1[301] = "non défini";
        table1[306] = "About";
        table1[307] = "A propos";
        table1[308] = "DONE!";
        table1[309] = "FAIT !";
        table1[312] = "Misc sounds";
        table1[313] = "Sons divers";
        table1[314] = "Turret stop (motor off):";
        table1[315] = "Arrèt tourelle (moteur off):";
        table1[324] = "Ambient";
        table1[325] = "Ambiant";
        table1[328] = "Save";
        table1[329] = "Sauver";
        table1[334] = "Load";
        table1[335] = "Charger";
        table1[336] = "Primary MG";
        table1[337] = "MG principale";
        table1[340] = "language";
        table1[341] = "langue";
        table1[348] = "Motor brake:";
        table1[349] = "Frein moteur:";
        table1[354] = "Ambient sounds";
        table1[355] = "Sons d'ambiance";
        table1[368] = "Plays the sample";
        table1[369] = "Lecture du son";
        table1[374] = "Sample set has NOT been saved!";
        table1[375] = "Le Set de Sons n'a PAS été sauvegardé !";
        table1[378] = "Battle reloaded:";
        table1[379] = "Rechargement:";
        table1[380] = "Delete all";
        table1[381] = "Effacer tout";
        table1[384] = "Battle hit:";
        table1[385] = "Touche en bataille IR:";
        table1[386] = "legacy";
        table1[387] = "legacy";
        table1[388] = "NextGen";
        table1[389] = "NextGen";
        table1[390] = "AA-gun";
        table1[391] = "Canon AA";
        table1[394] = "MG";
        table1[395] = "MG";
        table1[398] = "Motor shut down sounds:";
        table1[399] = "Sons arrèt moteur:";
        table1[402] = "Misc";
        table1[403] = "Divers";
        table1[410] = "Deletes all sounds listed on this screen";
        table1[411] = "Supprime tous les sons listés sur l'écran";
        table1[418] = "Gun elevation stop:";
        table1[419] = "Arrèt élévation canon:";
        table1[420] = "Saves current sample set";
        table1[421] = "Enregistre le Set de Sons actuel";
        table1[426] = "Turret";
        table1[427] = "Tourelle";
        table1[428] = "Auxiliary motor sound:";
        table1[429] = "Son auxiliaire du moteur:";
        table1[430] = "none";
        table1[431] = "aucun";
        table1[432] = "Collateral";
        table1[433] = "Collatéral";
        table1[436] = "Turret start (motor off):";
        table1[437] = "Démarrage tourelle (moteur off):";
        table1[442] = "Please wait...";
        table1[443] = "Veuillez patienter...";
        table1[444] = "Turret stop (motor on):";
        table1[445] = "Arrèt tourelle (moteur on):";
        table1[446] = "User sounds";
        table1[447] = "Sons utilisateurs";
        table1[450] = "Sample type:";
        table1[451] = "Type de son:";
        table1[454] = "Collateral sounds:";
        table1[455] = "Sons collateraux:";
        table1[458] = "Quits the program";
        table1[459] = "Quitte le programme";
        table1[462] = "Ignition (warm motor):";
        table1[463] = "Démarrage (moteur chaud):";
        table1[464] = "Delete";
        table1[465] = "Effacer";
        table1[466] = "There is something wrong with the content of the SD card! Please restore the original content.";
        table1[467] = "Quelque chose ne va pas avec le contenu de la carte SD! Veuillez restaurer le contenu original.";
        table1[472] = "Aux engine sound";
        table1[473] = "Son auxiliaire du moteur";
        table1[478] = "Shift up 3rd gear:";
        table1[479] = "Passage du 3ème rapport:";
        table1[480] = "Loads default sounds of current type";
        table1[481] = "Charge les sons par défaut du type actuel";
        table1[486] = "Sample set content";
        table1[487] = "Contenu du Set de Sons";
        table1[496] = "Default";
        table1[497] = "Défaut";
        table1[498] = "Turning sound:";
        table1[499] = "Son pendant les virages:";
        table1[502] = "Cannot activate";
        table1[503] = "Impossible d'activer";
        table1[504] = "Main gun shot:";
        table1[505] = "Tir canon principal :";
        // This entry's key is not a visible English phrase. Callers must ask for this exact key
        // string, and the value is returned verbatim, including its line breaks and the $VER$
        // token.
        table1[512] = "_KEY License";
        table1[513] = "Sound Manager $VER$, Programme de configuration pour les modules Acme.\nCopyright (C) 2014 Max Beispiel, Acme GbR, Germany.\nWeb: www.acme.example   EMAIL: info@acme.example\n\nCe programme supporte les produits Acme suivants :\n- Acme Fusion\n- Acme 3to\n- Acme BlasterIV Firmware 2.00BL et plus (pas de sons d'impacts)\n- Acme BlasterIV Firmware 1.13BL et moins (activation des sons seulement)\n- Acme Famo (activation des sons seulement)\n- Acme Marine (activation des sons seulement)\n\nThis program is free software; you can redistribute it and/or modify it under\nthe terms of the GNU General Public License as published by the Free Software\nFoundation; either version 3 of the License, or (at your option) any later\nversion.This program is distributed in the hope that it will be useful, but WITHOUT ANY\nWARRANTY; without even the implied warranty of MERCHANTABILITY or FITNESS FOR A\nPARTICULAR PURPOSE. See the GNU General Public License for more details.\nYou should have received a copy of the GNU General Public License along with\nthis program; if not, see http://www.gnu.org/licenses/";
        table1[514] = "Are you sure? All curent sounds will be overwritten.";
        table1[515] = "Etes-vous sure ?\nLes Sons actives va être écrasé.";
        table1[516] = "Motor start sounds:";
        table1[517] = "Enclenchement du roulage (1er rapport):";
        table1[520] = "Unused samples:";
        table1[521] = "Sons inutilisés:";
        table1[524] = "Gun";
        table1[525] = "Canon";
        table1[530] = "Motor auxiliary sound:";
        table1[531] = "Son auxiliaire du moteur:";
        table1[540] = "Shift up 2nd gear:";
        table1[541] = "Passage du 2ème rapport:";
        table1[544] = "MG loop sound:";
        table1[545] = "Son bouclé MG:";
        table1[552] = "NONE";
        table1[553] = "AUCUN";
        table1[554] = "unknown";
        table1[555] = "inconnu";
        table1[560] = "User sounds:";
        table1[561] = "Sons utilisateurs:";
        table1[562] = "Turret rotation (motor off):";
        table1[563] = "Rotation tourelle (moteur off):";
        table1[566] = "Main MG";
        table1[567] = "MG principale";
        table1[570] = "Quit programm?";
        table1[571] = "Quitter le programme ?";
        table1[586] = "no samples found";
        table1[587] = "aucun son trouvé";
        table1[588] = "Impact sounds";
        table1[589] = "Sons d'impacts";
        table1[594] = "Shell impact sounds:";
        table1[595] = "Sons d'impacts tirs:";
        table1[598] = "Auxiliary MG";
        table1[599] = "MG auxiliaire";
        table1[600] = "Main weapon";
        table1[601] = "Armement principale";
        table1[602] = "Author:";
        table1[603] = "Auteur:";
        table1[604] = "Ignition (cold motor):";
        table1[605] = "Démarrage (moteur froid):";
        table1[606] = "defined";
        table1[607] = "défini";
        table1[612] = "Gun elevation start:";
        table1[613] = "Démarrage élévation canon:";
        table1[616] = "sample set check";
        table1[617] = "vérification du set de sample";
        table1[618] = "Emergency brake:";
        table1[619] = "Frein d'urgence:";
        table1[620] = "Weapon";
        table1[621] = "Armement";
        table1[622] = "Turret rotation (motor on):";
        table1[623] = "Rotation tourelle (moteur on):";
        table1[634] = "Preview";
        table1[635] = "Apperçu";
        table1[640] = "run german";
        table1[641] = "lancer en allemand";
        table1[642] = "Unsupported samples:";
        table1[643] = "Sons non supportés:";
        table1[644] = "Unknown";
        table1[645] = "Inconnu";
        // The table is assigned to the static final field only after every slot is filled, so no
        // lookup can see a partially built array.
        table = table1;
    }

    /**
     * Returns the French text for an English key, or null when the key is absent. Returning null
     * lets ResourceBundle.getObject fall back to the parent bundle, and then throw
     * MissingResourceException if no bundle has the key. A null key throws NullPointerException
     * from hashCode.
     */
    @Override
    public Object handleGetObject(String key) throws MissingResourceException {
        // open addressing with double hashing over the key/value pairs
        int hash = key.hashCode() & 0x7FFFFFFF;
        // Masking with 0x7FFFFFFF clears the sign bit, so the remainder is never negative. The %
        // operator binds tighter than <<, so this is (hash % 323) * 2, an even key slot from 0 to
        // 644. For example, a hash of 1000 gives 1000 % 323 = 31 and index 62.
        int index = hash % 323 << 1;
        Object found = table[index];
        // An empty first slot means no key with this hash was ever stored, so the lookup ends at
        // once.
        if (found == null)
            return null;
        // The value always sits at index + 1, right after its key.
        if (key.equals(found))
            return table[index + 1];
        // The second hash gives a step of 2 to 642, which is even and never zero, so probing keeps
        // landing on key slots. With a hash of 1000, 1000 % 321 = 37, plus 1 is 38, doubled is 76,
        // so the probes visit 62, 138, 214 and so on.
        int step = hash % 321 + 1 << 1;
        do {
            // index is at most 644 before this step and the step is at most 642, so the sum stays
            // below 1292. One subtraction of 646 brings it back into 0 to 645 and keeps it even.
            index += step;
            if (index >= 646)
                index -= 646;
            found = table[index];
            // Reaching an empty key slot on the probe chain proves the key is absent, because
            // insertion would have used that slot.
            if (found == null)
                return null;
        } while (!key.equals(found));
        // The loop exits only on a key match, so index + 1 is that key's translation.
        return table[index + 1];
    }

    @Override
    public Enumeration<String> getKeys() {
        // Enumerates only the keys stored in this table, in array slot order rather than insertion
        // or alphabetical order. Parent bundle keys are not included.
        return new Enumeration<String>() {
            // idx always points at the next non-null key slot, or at table.length once no keys are
            // left. It moves in steps of 2 so it never lands on a value slot.
            private int idx = 0;
            {
                // Positions idx on the first occupied key slot before the first hasMoreElements
                // call, so leading empty pairs are skipped.
                while (idx < table.length && table[idx] == null)
                    idx += 2;
            }

            @Override
            public boolean hasMoreElements() {
                // Because idx is always advanced past empty slots, any index still below the
                // length is a real key.
                return idx < table.length;
            }

            @Override
            public String nextElement() {
                // Reads the current key first, then advances idx to the next occupied key slot, so
                // the following hasMoreElements call sees an accurate position.
                String key = table[idx];
                do {
                    idx += 2;
                } while (idx < table.length && table[idx] == null);
                return key;
            }
        };
    }

    /**
     * Makes the inherited protected parent field readable from outside. It returns whatever bundle
     * ResourceBundle linked as the fallback, or null when none was set.
     */
    public ResourceBundle getParent() {
        return parent;
    }
}
