/*
 * Stand-in for the support library's activity base under the short name the app extends.
 */
package android.support.v7.app;

public class u extends AppCompatActivity {
}
