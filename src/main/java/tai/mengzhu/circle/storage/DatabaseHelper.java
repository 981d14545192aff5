/*
 * Reads fixed content from a bundled SQLite file named data.db. openDatabase copies the asset into
 * the app's database folder on first use and opens that copy; later calls open the copy directly,
 * so changes to the asset are not picked up once a copy exists. Each static getter opens the
 * database, runs one select, maps named columns of every row into a new model or string, closes
 * cursor and database, and returns the list, which is empty when the table has no rows. No
 * connection is kept between calls.
 */
package tai.mengzhu.circle.storage;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.entity.DongTuModel;
import tai.mengzhu.circle.entity.NjModel;

public class DatabaseHelper {
  /**
   * Pairs the answer and content columns of every timudetail row.
   */
  public static List<NjModel> getAnswerList(){
    DatabaseHelper openHelper = new DatabaseHelper();
    SQLiteDatabase db = openHelper.openDatabase(App.getContext());
    String sql = "select * from timudetail";
    List<NjModel> list = null;
    Cursor cursor = db.rawQuery(sql,null);
    list = new ArrayList<>();
    // moveToFirst is false for an empty result, so the loop is skipped and an empty list is
    // returned.
    if (cursor.moveToFirst()) {
      do {
        NjModel answerModel = new NjModel();
        answerModel.answer = cursor.getString(cursor.getColumnIndex("answer"));
        answerModel.content = cursor.getString(cursor.getColumnIndex("content"));
        list.add(answerModel);
      }while(cursor.moveToNext());
    }
    if (cursor != null || !cursor.isClosed()) {
      cursor.close();
    }
    if (db.isOpen() || db != null) {
      db.close();
    }
    return list;
  }

  /**
   * The gifUrl column goes into dongtu and movUrl into url.
   */
  public static List<DongTuModel> getDongTuList(){
    DatabaseHelper openHelper = new DatabaseHelper();
    SQLiteDatabase db = openHelper.openDatabase(App.getContext());
    String sql = "select * from dongtai";
    List<DongTuModel> list = null;
    Cursor cursor = db.rawQuery(sql,null);
    list = new ArrayList<>();
    if (cursor.moveToFirst()) {
      do {
        DongTuModel answerModel = new DongTuModel();
        answerModel.dongtu = cursor.getString(cursor.getColumnIndex("gifUrl"));
        answerModel.url = cursor.getString(cursor.getColumnIndex("movUrl"));
        list.add(answerModel);
      }while(cursor.moveToNext());
    }
    if (cursor != null || !cursor.isClosed()) {
      cursor.close();
    }
    if (db.isOpen() || db != null) {
      db.close();
    }
    return list;
  }

  public static List<ArticleModel> getArticlesByType(String type){
    DatabaseHelper openHelper = new DatabaseHelper();
    SQLiteDatabase db = openHelper.openDatabase(App.getContext());
    // The type is bound to the placeholder, so it is matched as a value and never becomes part of
    // the SQL text.
    String sql = "select * from gamemodeljieshao where type=?";
    List<ArticleModel> list = null;
    Cursor cursor = db.rawQuery(sql,new String[]{type});
    list = new ArrayList<>();
    if (cursor.moveToFirst()) {
      do {
        ArticleModel answerModel = new ArticleModel();
        answerModel.title = cursor.getString(cursor.getColumnIndex("name"));
        answerModel.img = cursor.getString(cursor.getColumnIndex("img"));
        // The content column is stored in the url field.
        answerModel.url = cursor.getString(cursor.getColumnIndex("content"));
        list.add(answerModel);
      }while(cursor.moveToNext());
    }
    if (cursor != null || !cursor.isClosed()) {
      cursor.close();
    }
    if (db.isOpen() || db != null) {
      db.close();
    }
    return list;
  }

  /**
   * Only the content column of each juzimodel row is kept.
   */
  public static List<String> getJuziList(){
    DatabaseHelper openHelper = new DatabaseHelper();
    SQLiteDatabase db = openHelper.openDatabase(App.getContext());
    String sql = "select * from juzimodel";
    List<String> list = null;
    Cursor cursor = db.rawQuery(sql,null);
    list = new ArrayList<>();
    if (cursor.moveToFirst()) {
      do {
        list.add(cursor.getString(cursor.getColumnIndex("content")));
      }while(cursor.moveToNext());
    }
    if (cursor != null || !cursor.isClosed()) {
      cursor.close();
    }
    if (db.isOpen() || db != null) {
      db.close();
    }
    return list;
  }

  /**
   * Like getArticlesByType, but over all rows and also filling type.
   */
  public static List<ArticleModel> getAllArticles(){
    DatabaseHelper openHelper = new DatabaseHelper();
    SQLiteDatabase db = openHelper.openDatabase(App.getContext());
    String sql = "select * from gamemodeljieshao";
    List<ArticleModel> list = null;
    Cursor cursor = db.rawQuery(sql,null);
    list = new ArrayList<>();
    if (cursor.moveToFirst()) {
      do {
        ArticleModel answerModel = new ArticleModel();
        answerModel.title = cursor.getString(cursor.getColumnIndex("name"));
        answerModel.img = cursor.getString(cursor.getColumnIndex("img"));
        answerModel.type = cursor.getString(cursor.getColumnIndex("type"));
        answerModel.url = cursor.getString(cursor.getColumnIndex("content"));
        list.add(answerModel);
      }while(cursor.moveToNext());
    }
    if (cursor != null || !cursor.isClosed()) {
      cursor.close();
    }
    if (db.isOpen() || db != null) {
      db.close();
    }
    return list;
  }

  /**
   * Returns an open handle to the copied database, or null when copying the asset fails.
   */
  public SQLiteDatabase openDatabase(Context context) {
    // 取得数据库要保存位置的绝对url
    String pathStr = context.getDatabasePath("data.db").getParent();
    // The same file that getDatabasePath("data.db") names, rebuilt from its parent folder.
    String fileName = pathStr + "/" + "data.db";
    File file = new File(fileName);
    // 判断文件是否存在，存在就直接打开，反之复制
    if(file.exists()) {
      Log.i("test", "存在数据库");
      return SQLiteDatabase.openOrCreateDatabase(file, null);
    }
    // 判断url路径是否存在，没有创建
    File path = new File(pathStr);
    Log.i("test", "pathStr=" + path);
    // mkdir creates only the last folder; its result is only logged, and a missing folder surfaces
    // when the output stream opens, which the catch turns into null.
    boolean result = path.mkdir();
    Log.i("test", result ? "创建成功" : "创建失败");

    // 从assets中复制数据库
    AssetManager am = context.getAssets();
    // 输入流; both streams are closed when the block ends, also on an error
    try (InputStream is = am.open("data.db"); FileOutputStream fos = new FileOutputStream(file)) {
      Log.i("test", "" + is);
      byte[] buffer = new byte[1024];
      int count = 0;// 循环写出
      // Copies in 1024-byte chunks; read returns -1 at the end of the asset, which ends the loop.
      while((count = is.read(buffer)) > 0) {
        fos.write(buffer, 0, count);
      }
      fos.flush();
    }catch(IOException e) {
      e.printStackTrace();
      // A part-written copy is removed so that the next call copies again instead of opening it.
      file.delete();
      return null;
    }
    // The second call finds the copied file and opens it through the exists branch, so the
    // recursion goes one level deep.
    return openDatabase(context);
  }


}
