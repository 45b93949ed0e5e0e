/*
 * Checks that an object can serve as a function of a given arity and returns it unchanged,
 * throwing ClassCastException otherwise. Null always passes. An object counts only if it is a
 * kotlin.a_2; its arity then comes from getArity() when it is an n_2, or else from the first s7
 * type it implements in the fixed order that maps to 0 through 22, and is -1 when none match.
 */
package kotlin.jvm.internal;

import errors.StackTraces;

import s7.t_2;
import s7.u_2;
import s7.v_2;
import s7.w_2;

import text.StringConcat;

public class r_2 {
   /**
    * Example: a kotlin.a_2 that is also an s7.p_2 but no n_2 has arity 2, so a(obj, 2) returns obj
    * and a(obj, 1) throws; an object that is not a kotlin.a_2 throws for any arity, whatever s7
    * type it implements.
    */
   public static Object a(Object obj, int arity) {
      Object result = obj;
      if (obj != null) {
         boolean matches;
         if (!(obj instanceof kotlin.a_2)) {
            matches = false;
         } else {
            int actualArity;
            // Checked first, so a reported arity wins over any s7 type the object also implements.
            if (obj instanceof n_2) {
               actualArity = ((n_2) obj).getArity();
            } else if (obj instanceof s7.a_2) {
               actualArity = 0;
            } else if (obj instanceof s7.l_2) {
               actualArity = 1;
            } else if (obj instanceof s7.p_2) {
               actualArity = 2;
            } else if (obj instanceof s7.q_2) {
               actualArity = 3;
            } else if (obj instanceof s7.r_2) {
               actualArity = 4;
            } else if (obj instanceof s7.s_2) {
               actualArity = 5;
            } else if (obj instanceof t_2) {
               actualArity = 6;
            } else if (obj instanceof u_2) {
               actualArity = 7;
            } else if (obj instanceof v_2) {
               actualArity = 8;
            } else if (obj instanceof w_2) {
               actualArity = 9;
            } else if (obj instanceof s7.b_2) {
               actualArity = 10;
            } else if (obj instanceof s7.c_2) {
               actualArity = 11;
            } else if (obj instanceof s7.d_2) {
               actualArity = 12;
            } else if (obj instanceof s7.e_2) {
               actualArity = 13;
            } else if (obj instanceof s7.f_2) {
               actualArity = 14;
            } else if (obj instanceof s7.g_2) {
               actualArity = 15;
            } else if (obj instanceof s7.h_2) {
               actualArity = 16;
            } else if (obj instanceof s7.i_2) {
               actualArity = 17;
            } else if (obj instanceof s7.j_2) {
               actualArity = 18;
            } else if (obj instanceof s7.k_2) {
               actualArity = 19;
            } else if (obj instanceof s7.m_2) {
               actualArity = 20;
            } else if (obj instanceof s7.n_2) {
               actualArity = 21;
            } else if (obj instanceof s7.o_2) {
               actualArity = 22;
            } else {
               // -1 never equals a requested arity of 0 or more, so such an object fails for all
               // of those.
               actualArity = -1;
            }

            matches = actualArity == arity;
         }

         if (!matches) {
            // The message joins the object's class name, " cannot be cast to " and a name built
            // from the Function prefix and the requested arity.
            String functionName = StringConcat.concat("kotlin.jvm.functions.Function", arity);
            String message = androidx.core.graphics.a_2.a(obj.getClass().getName(), " cannot be cast to ", functionName);
            ClassCastException exception = new ClassCastException(message);
            // StackTraces.sanitize is handed this class's name together with the exception before
            // it is thrown.
            StackTraces.sanitize(exception, r_2.class.getName());
            throw exception;
         }

         // On success the same reference comes back; no conversion happens.
         result = obj;
      }

      return result;
   }
}
