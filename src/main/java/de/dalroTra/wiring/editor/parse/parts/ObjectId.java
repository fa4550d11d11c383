/*
 * Pairs a textual id from the editor input with the object it names, and derives a lowercase
 * search name without trailing digits for matching against keys. equals() and matches() record the
 * matched key for getKey(), so the key means something only after one of them succeeded.
 * getMethod() resolves a method name on the held object by reflection, and updateObject() also
 * registers this ObjectId in InstanceCache.
 */
package de.dalroTra.wiring.editor.parse.parts;

import de.dalroTra.wiring.editor.line.expression.ParameterCountComparator;
import de.dalroTra.wiring.editor.parse.creation.InstanceCache;
import de.dalroTra.wiring.editor.parse.util.ParseUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ObjectId {

  public String id;
  public String searchName;
  String key;
  Object object;

  public ObjectId(String id, Object object) {
    this.id = id;
    this.object = object;
  }

  public ObjectId(Object object) {
    this.id = "";
    this.object = object;
  }

  public ObjectId() {
  }

  public ObjectId setId(String id) {
    this.id = id;
    initSearchName();
    return this;
  }

  /**
   * Digit-only ids such as "42" are kept whole rather than stripped to nothing; "Adder12" becomes
   * "adder".
   */
  private void initSearchName() {
    if (ParseUtils.isOnlyNumbers(id)) {
      this.searchName = id;
      return;
    }
    this.searchName = ParseUtils.removeNumbersAtEnd(id).toLowerCase();
  }

  public String getId() {
    return id;
  }

  /**
   * Case-insensitive comparison of the key with the search name, e.g. "adder" for the id "adder1".
   * Remembers the key on success.
   */
  public boolean equals(String key) {
    if (key.equalsIgnoreCase(this.searchName)) {
      this.key = key;
      return true;
    }
    return false;
  }

  /**
   * Does the compressed key contain the search name? Remembers the key on success.
   */
  public boolean matches(String key) {
    // Example: key "Rect Lowpass" compresses to "rectlowpass", which contains "lowpass", the
    // search name of id "lowPass2".
    if (ParseUtils.getCompressed(key).contains(searchName)) {
      this.key = key;
      return true;
    }
    return false;
  }

  /**
   * The key last found by {@link #equals(String)} or {@link #matches(String)}.
   */
  public String getKey() {
    return key;
  }

  @Override
  public String toString() {
    return id;
  }

  public Object getObject() {
    return object;
  }

  public void setObject(Object object) {
    this.object = object;
  }

  public void updateObject(Object object) {
    setObject(object);
    // The cache receives this ObjectId only after it already holds the new object.
    InstanceCache.putInstance(this);
  }

  /**
   * Collects public methods, inherited ones included, whose lowercase name equals the given name,
   * then those whose name only starts with it; each group is sorted by ParameterCountComparator
   * and exact matches come first. Example: "set" lists set(...) overloads before setGain(...). The
   * held object must not be null.
   */
  public List<Method> getMethod(String method) {
    List<Method> ret = new ArrayList<Method>();
    List<Method> startsWith = new ArrayList<Method>();

    Method[] allMethods = this.getObject().getClass().getMethods();
    for (Method m : allMethods) {
      String mname = m.getName().toLowerCase();
      if (mname.equals(method.toLowerCase())) {
        ret.add(m);
      } else {
        if (mname.startsWith(method.toLowerCase())) {
          startsWith.add(m);
        }
      }
    }
    Collections.sort(ret, new ParameterCountComparator());
    Collections.sort(startsWith, new ParameterCountComparator());
    ret.addAll(startsWith);
    return ret;
  }

  /*
   * Whether the construction of this object was already logged.
   */
  boolean constructionLogged = false;

  /**
   * EditorLogger.creationLine calls this so an object's constructor line is written once.
   */
  public void constructionLogged() {
    this.constructionLogged = true;
  }

  public boolean hasConstructionLogged() {
    return constructionLogged;
  }

}
