/*
 * Insert-or-replace adapter that writes one CurrencyExchange into currency_exchange, binding its
 * id and four text values through the entity's getters.
 */
package app.news.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.news.model.CurrencyExchange;

@SuppressWarnings("rawtypes")
public class CurrencyExchangeInserter extends EntityInsertionAdapter<CurrencyExchange> {
  public CurrencyExchangeInserter(NewsDao newsDao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // The five columns map in order to placeholders 1 to 5. A row conflicting on a key is replaced
    // instead of the insert failing.
    return "INSERT OR REPLACE INTO `currency_exchange`(`id`,`currency_exchange_image`,`currency_exchange_name`,`currency_exchange_buying`,`currency_exchange_selling`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, CurrencyExchange value) {
    // id is bound directly as a long, with no null check and no nullif.
    stmt.bindLong(1, value.id);
    // A getter returning null binds NULL; otherwise the string goes to the same index.
    if (value.getImage() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getImage());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getBuying() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getBuying());
    }
    if (value.getSelling() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getSelling());
    }
  }
}
