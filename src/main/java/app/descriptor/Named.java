/*
 * Name contract; the shared EMPTY instance returns null from getName.
 */
package app.descriptor;

public interface Named {

    String getName();


    Named EMPTY = new Named() {
       @Override
        public String getName(){
           return null;
       }

    };
}
