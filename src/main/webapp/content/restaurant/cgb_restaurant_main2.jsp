<%@ include file="/content/menu.jspf"%>
<h2>맛집 글쓰기</h2>
<form method="post" action="write.do" enctype="multipart/form-data">
	이름 <input name="name"> 비밀번호 <input type="password" name="pwd"><br>
	제목 <input name="subject" size="50"><br>
	<textarea name="content" rows="8" cols="60"></textarea><br>
	파일 <input type="file" name="f"> <input type="submit" value="저장">
</form>
</body></html>
