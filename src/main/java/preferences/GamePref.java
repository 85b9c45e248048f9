/*
 * Wraps the libGDX Preferences store "SUBWAY_RUNNER" in static getters and setters. createPrefs
 * must run first to open the store into the static field and seed defaults for any missing key,
 * and after that every setter writes and flushes at once. Five parallel name and score keys form a
 * high-score table that setScore keeps in descending order. The remaining keys hold a coin count,
 * per-item update and time values, a like flag, and sound and music switches.
 */
package preferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePref {

    /**
     * Null until createPrefs runs, and every accessor dereferences it.
     */
    public static Preferences preferences;
    /**
     * Slot i of the high-score table uses name[i] and score[i] as its keys, and slot 0 holds the
     * highest score; indexes outside 0..4 throw ArrayIndexOutOfBoundsException.
     */
    public static String[] name ={"A","B","C","D","E"},
            score={"1","2","3","4","5"};
    public static String coins="coin",cCoinsUpdate="a",jumboUpdate="b",
                          magnetUpdate="c",doublecoinUpdate="d",
                          tornadoUpdate="e",fastUpdate="f";
    /**
     * These strings are storage keys, not default values; the defaults are written in createPrefs.
     */
    public static String tornadoTime="10",magnetTime="12",coinTime="8",
                          dCoinTime="9",fastTime="13",isLike="11";
    public static String music="music",sound="sound";



    /**
     * Only keys not yet present are written, so calling this again keeps whatever values are
     * already saved.
     */
    public static void createPrefs(){
        preferences= Gdx.app.getPreferences("SUBWAY_RUNNER");
     for(int i=0;i<name.length;i++){
         if (!preferences.contains(name[i])){
             preferences.putString(name[i],"Username");}
         if (!preferences.contains(score[i])){
             preferences.putInteger(score[i],0);
         }
     }

     // Seeds 500 or 1000 under the update keys and 15 or 5 under the time keys.
     if (!preferences.contains(cCoinsUpdate)){
                 preferences.putInteger(cCoinsUpdate,500);}
     if (!preferences.contains(jumboUpdate)){
         preferences.putInteger(jumboUpdate,1000);}
     if (!preferences.contains(magnetUpdate)){
         preferences.putInteger(magnetUpdate,500);}
     if (!preferences.contains(fastUpdate)){
         preferences.putInteger(fastUpdate,1000);}
     if (!preferences.contains(doublecoinUpdate)){
         preferences.putInteger(doublecoinUpdate,1000);}
     if (!preferences.contains(tornadoUpdate)){
         preferences.putInteger(tornadoUpdate,500);}
     if (!preferences.contains(tornadoTime)){
         preferences.putInteger(tornadoTime,15);}
     if (!preferences.contains(fastTime)){
         preferences.putInteger(fastTime,15);}
     if (!preferences.contains(coinTime)){
         preferences.putInteger(coinTime,5);}
     if (!preferences.contains(dCoinTime)){
         preferences.putInteger(dCoinTime,5);}
     if (!preferences.contains(magnetTime)){
         preferences.putInteger(magnetTime,15);
     }
        if (!preferences.contains(coins)){
              preferences.putInteger(coins,0);
        }
        if (!preferences.contains(isLike)) {
            preferences.putBoolean(isLike, false);
        }
        if (!preferences.contains(sound)){
            preferences.putBoolean(sound,true);
        }
        if (!preferences.contains(music)){
            preferences.putBoolean(music,true);
        }

        // A single flush persists all seeded defaults together.
        preferences.flush();
    }

    public static String getName(int st){return preferences.getString(name[st]);}
    public static void setName(int st,String string){
        preferences.putString(name[st],string);
        preferences.flush();}
    public static int getScore(int st){return preferences.getInteger(score[st]);}
    /**
     * Inserts score st with its name into the descending table. With stored scores 50,40,30,20,10
     * and st 35, slots 0 and 1 are skipped because 50 and 40 are at least 35. At slot 2 the
     * entries shift down to give 50,40,35,30,20, and the old 10 is dropped. A score equal to an
     * existing one lands below it, and one not above any stored score changes nothing.
     */
    public static void setScore(int st,String string){

        for(int i=0;i<score.length;i++) {
                 int s = getScore(i);
                 if(s>=st)
                     continue;
                // Copies run from the bottom slot upward so each slot is read before it is
                // overwritten.
                int j = score.length - 1;
                while (j != i) {
                    preferences.putInteger(score[j], getScore(j - 1));
                    preferences.putString(name[j], getName(j - 1));
                    j--;
                }
                preferences.putInteger(score[i], st);
                preferences.putString(name[i], string);
                break;
            }
        preferences.flush();
        }

    public static boolean getisLike(){return preferences.getBoolean(isLike,false);}
    public static void setisLike(boolean i){
             preferences.putBoolean(isLike,i);
             preferences.flush();
    }
    /**
     * Integer reads return 0 for an absent key, so these getters rely on createPrefs having seeded
     * values.
     */
    public static int getCoins(){return preferences.getInteger(coins);}
    public static void setCoin(int coin){
        preferences.putInteger(coins,coin);
        preferences.flush();
    }

    public static int getcCoinUpdates(){return preferences.getInteger(cCoinsUpdate);}
    public static void setcCoinUpdates(int up){
        preferences.putInteger(cCoinsUpdate,up);
        preferences.flush();
    }
    public static int getJumboUpdate(){return preferences.getInteger(jumboUpdate);}
    public static void setJumboUpdate(int up){
        preferences.putInteger(jumboUpdate,up);
        preferences.flush();
    }
    public static int getMagnetUpdate(){return preferences.getInteger(magnetUpdate);}
    public static void setMagnetUpdate(int up){
        preferences.putInteger(magnetUpdate,up);
        preferences.flush();
    }
    public static int getFastUpdate(){return preferences.getInteger(fastUpdate);}
    public static void setFastUpdate(int up){
        preferences.putInteger(fastUpdate,up);
        preferences.flush();
    }
    public static int getDoublecUpdate(){return preferences.getInteger(doublecoinUpdate);}
    public static void setDoubleUpdate(int up){
        preferences.putInteger(doublecoinUpdate,up);
        preferences.flush();
    }
    public static int getTornadoUpdate(){return preferences.getInteger(tornadoUpdate);}
    public static void setTornadoUpdate(int up){
        preferences.putInteger(tornadoUpdate,up);
        preferences.flush();
    }
    public static int gettornadoTime(){return preferences.getInteger(tornadoTime);}
    public static int getMagnetTime(){return preferences.getInteger(magnetTime);}
    public static int getfastTime(){return preferences.getInteger(fastTime);}
    public static int getdCoinTime(){return preferences.getInteger(dCoinTime);}
    public static int getcoinTime(){return preferences.getInteger(coinTime);}

    public static void setTornadoTime(int i){
        preferences.putInteger(tornadoTime,i);
        preferences.flush();
    }
    public static void setfastTime(int i){ preferences.putInteger(fastTime,i);
        preferences.flush();}
    public static void setMagnetTime(int i){
       preferences.putInteger(magnetTime,i);
    preferences.flush();}
    public static void setdCoinTime(int i){ preferences.putInteger(dCoinTime,i);
        preferences.flush();}
    public static void setcoinTime(int i){
        preferences.putInteger(coinTime,i);preferences.flush();}

    /**
     * Toggles the stored sound flag; a missing key reads as false and so is switched to true.
     */
    public static void setSound(){
        if(preferences.getBoolean(sound)){
            preferences.putBoolean(sound,false);
        }
        else preferences.putBoolean(sound,true);
        preferences.flush();
    }
    public static void setMusic(){
        if(preferences.getBoolean(music)){
            preferences.putBoolean(music,false);
        }
        else
            preferences.putBoolean(music,true);
        preferences.flush();
    }
    /**
     * Unlike the toggles, these reads default to true when the key is absent.
     */
    public static boolean getMusicStatus(){return preferences.getBoolean(music,true);}
    public static boolean getSoundStatus(){return preferences.getBoolean(sound,true);}

}
